/*
 * Loads a fixed data set from JSON with Gson into plain field classes, then points each city back
 * to its country and each product to its city, links that Shop reads through p.city. The JSON is
 * read from data.json on the class path first, else from the path in the system property
 * yhlx.data. Each id lookup is a linear scan that returns null when nothing matches.
 */
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The backend replacement's fixed data, read from backend/data.json: places, products with price
 * packages, tags, keywords, banners, visas with districts, crowds, insurance and materials.
 * Image fields hold paths relative to the server's base URL.
 */
final class Catalog {

    String telphone;
    String hotline;
    List<String> visa_address;
    List<SeedUser> users;
    List<Banner> banners;
    List<ProductClass> classes;
    List<Tag> tags;
    List<Keyword> keywords;
    List<Country> countries;
    List<Product> products;
    List<District> districts;
    List<Crowd> crowds;
    List<Insurance> insurance;
    List<Material> materials;
    List<Visa> visas;

    static class SeedUser {
        int id;
        String mobile, password, nickname, city;
        int sex;
    }

    static class Banner {
        String picurl, title, model;
        int goods_id;
    }

    static class ProductClass {
        int id;
        String name, icon;
    }

    static class Tag {
        int tid;
        String tag_name, pic;
    }

    static class Keyword {
        int id, clicknum, sort;
        String keyword;
    }

    static class Country {
        int id;
        String cname, spellname, pic;
        boolean hot;
        List<City> cities;
    }

    static class City {
        int id;
        String cname, spellname, pic, intro;
        boolean hot;
        transient Country country;
    }

    static class Product {
        int goods_id, city_id, class_id, pay_confirm;
        String model, name, img, price, market_price, start_cityname, highlight, insurance;
        boolean hot;
        List<Integer> tags;
        List<Day> days;
        List<Package> packages;
        transient City city;
    }

    static class Day {
        String day_title, trip_info;
    }

    /** A price package (套餐); its calendar rule gives the bookable dates from today on. */
    static class Package {
        int ppa_id, ppa_minmun;
        String ppa_name, seats;
        float ppa_room_price, price, child_price, baby_price;
        CalendarRule calendar;
    }

    static class CalendarRule {
        int from, days, step;
        float weekend_add;
    }

    static class District {
        int district_id;
        String district_name, district_explain;
    }

    static class Crowd {
        int crowd_id;
        String crowd_name;
    }

    static class Insurance {
        int id;
        String insure_name, insure_price, insure_content;
    }

    static class Material {
        int mid;
        String mname, m_type, zid, zname, zname_en, swatch_img, mcontent;
        /** Crowd ids the material is asked from; null means every crowd. */
        List<Integer> crowds;
    }

    static class Visa {
        int visa_id, country_id, district_id;
        String visa_name, img, transact_time, validity_time, remain_time, invitation, enter_number, interview;
        List<VisaCrowd> crowds;
        List<Integer> insures, materials;
    }

    static class VisaCrowd {
        int crowd_id;
        String eac_price;
    }

    static Catalog load() {
        try (InputStream in = open(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Catalog catalog = new Gson().fromJson(reader, Catalog.class);
            for (Country country : catalog.countries) {
                for (City city : country.cities) {
                    city.country = country;
                }
            }
            for (Product product : catalog.products) {
                product.city = catalog.city(product.city_id);
            }
            return catalog;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read backend/data.json", e);
        }
    }

    /** The class path resource backend/data.json, else the file in the source tree. */
    private static InputStream open() throws IOException {
        InputStream in = Catalog.class.getResourceAsStream("data.json");
        if (in != null) {
            return in;
        }
        Path file = Paths.get(System.getProperty("yhlx.data", "stubs/server/backend/data.json"));
        return Files.newInputStream(file);
    }

    Country country(int id) {
        for (Country country : countries) {
            if (country.id == id) return country;
        }
        return null;
    }

    City city(int id) {
        for (Country country : countries) {
            for (City city : country.cities) {
                if (city.id == id) return city;
            }
        }
        return null;
    }

    List<City> allCities() {
        List<City> list = new ArrayList<>();
        for (Country country : countries) {
            list.addAll(country.cities);
        }
        return list;
    }

    Product product(int goodsId) {
        for (Product product : products) {
            if (product.goods_id == goodsId) return product;
        }
        return null;
    }

    ProductClass productClass(int id) {
        for (ProductClass c : classes) {
            if (c.id == id) return c;
        }
        return null;
    }

    Tag tag(int tid) {
        for (Tag tag : tags) {
            if (tag.tid == tid) return tag;
        }
        return null;
    }

    Visa visa(int visaId) {
        for (Visa visa : visas) {
            if (visa.visa_id == visaId) return visa;
        }
        return null;
    }

    District district(int id) {
        for (District district : districts) {
            if (district.district_id == id) return district;
        }
        return null;
    }

    Crowd crowd(int id) {
        for (Crowd crowd : crowds) {
            if (crowd.crowd_id == id) return crowd;
        }
        return null;
    }

    Insurance insurance(int id) {
        for (Insurance item : insurance) {
            if (item.id == id) return item;
        }
        return null;
    }

    Material material(int mid) {
        for (Material material : materials) {
            if (material.mid == mid) return material;
        }
        return null;
    }
}
