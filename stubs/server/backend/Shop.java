/*
 * Keeps all state in memory: users seeded from the Catalog, login tokens, SMS codes keyed by
 * mobile and code type, orders, payments, uploads and feedback, with counters handing out ids.
 * Each endpoint method reads string parameters from a Req, throws ApiError with a status and
 * message on bad input, may set r.message, and returns a map, list, string or null, with image
 * paths prefixed by baseUrl. Calls that need a login go through auth, which requires the token to
 * map to the given user_id. A travel order is priced from its package's calendar rule and may wait
 * for supplier confirmation before it can be paid. A visa order is priced from its crowd lines and
 * insurance. newPayment groups orders under one payment number, and payNotify marks those orders
 * paid when that number comes back.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Part;
import backend.BackendServer.Req;
import backend.Catalog.City;
import backend.Catalog.Country;
import backend.Catalog.Crowd;
import backend.Catalog.Insurance;
import backend.Catalog.Material;
import backend.Catalog.Package;
import backend.Catalog.Product;
import backend.Catalog.ProductClass;
import backend.Catalog.Tag;
import backend.Catalog.Visa;
import backend.Catalog.VisaCrowd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The backend replacement's state (users, SMS codes, tokens, wish lists, orders, travellers,
 * uploads, feedback, payments) and its endpoints. Every method runs under the server's lock.
 */
final class Shop {

    static final int PAGE_SIZE = 5;
    private static final long CODE_TTL_MS = 5 * 60 * 1000L;

    final Catalog catalog;
    final String baseUrl;
    private final String rsaPrivate;
    private final String rsaPublic;
    private final Random random = new SecureRandom();
    private final Gson gson = new Gson();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    /** token -> user id. */
    private final Map<String, Integer> tokens = new HashMap<>();
    /** mobile + "/" + code_type -> code. */
    private final Map<String, SmsCode> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final List<Map<String, String>> customRequests = new ArrayList<>();
    private int nextUserId = 1;
    private int nextOrderId = 1;
    private int nextTravellerId = 1;
    private int nextCrowdId = 1;
    private int nextUploadId = 1;
    private int nextPaymentId = 1;

    static class User {
        int id;
        int sex;
        String mobile, password, nickname, avatar = "img/avatar_default.png", email = "", realName = "", city = "";
        final Set<Integer> wantGo = new LinkedHashSet<>();
    }

    static class SmsCode {
        String code;
        long expires;
    }

    static class Upload {
        String contentType;
        byte[] bytes;
    }

    static class Traveller {
        int id, type, pap, sex;
        String cname, ename, country, papNumber, phone;
        long addtime;
    }

    /** One applicant of a visa order. */
    static class OrderCrowd {
        int id;
        Crowd crowd;
        String name;
        /** material id -> uploaded file path. */
        final Map<Integer, String> uploads = new HashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
    }

    static class VisaLine {
        Crowd crowd;
        float price;
        int num;
        Insurance insure;
        int insureNum;
    }

    /** A travel order (table 1) or a visa order (table 2). */
    static class Order {
        int id, table, userId, payType, confirm;
        String number, payFs = "", payNo = "";
        long addtime, paytime;
        float total;
        Product product;
        Package pack;
        int adult, child, baby, room;
        LocalDate setout;
        final List<Traveller> travellers = new ArrayList<>();
        Visa visa;
        final List<VisaLine> lines = new ArrayList<>();
        final List<OrderCrowd> crowds = new ArrayList<>();
        String contactName = "", contactPhone = "", postcode = "", address = "";
    }

    static class Payment {
        String number;
        List<Order> orders;
        float total;
    }

    Shop(Catalog catalog, String baseUrl) {
        this.catalog = catalog;
        this.baseUrl = baseUrl;
        for (Catalog.SeedUser seed : catalog.users) {
            User user = new User();
            user.id = seed.id;
            user.mobile = seed.mobile;
            user.password = seed.password;
            user.nickname = seed.nickname;
            user.sex = seed.sex;
            user.city = seed.city;
            users.put(user.id, user);
            nextUserId = Math.max(nextUserId, seed.id + 1);
        }
        try {
            // The pay replies carry a key pair the client-side payment code can sign with.
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            KeyPair pair = generator.generateKeyPair();
            rsaPrivate = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
            rsaPublic = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- user

    Object login(Req r) {
        String mobile = r.need("userName", "请输入手机号");
        String password = r.need("passWord", "请输入密码");
        User user = userByMobile(mobile);
        if (user == null) throw new ApiError(404, "用户不存在");
        if (user.password == null) throw new ApiError(400, "该账号未设置密码，请使用验证码登录");
        if (!user.password.equals(password)) throw new ApiError(400, "密码错误");
        r.message = "登录成功";
        return userData(user, newToken(user));
    }

    Object sendCode(Req r) {
        String mobile = mobile(r);
        String type = r.get("code_type");
        User user = userByMobile(mobile);
        if (type.equals("1") && user != null) throw new ApiError(400, "该手机号已注册");
        if (type.equals("2") && user == null) throw new ApiError(404, "该手机号未注册");
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) throw new ApiError(400, "验证码类型错误");
        SmsCode code = new SmsCode();
        code.code = String.format("%06d", random.nextInt(1000000));
        code.expires = System.currentTimeMillis() + CODE_TTL_MS;
        codes.put(mobile + "/" + type, code);
        lastCodes.put(mobile, code.code);
        System.out.println("[SMS] " + mobile + " 验证码 " + code.code + " (code_type " + type + ", 5分钟内有效)");
        r.message = "验证码已发送";
        return null;
    }

    Object register(Req r) {
        String mobile = mobile(r);
        String password = password(r);
        String code = r.need("code", "请输入验证码");
        if (userByMobile(mobile) != null) throw new ApiError(400, "该手机号已注册");
        checkCode(mobile, "1", code);
        User user = newUser(mobile, password);
        r.message = "注册成功";
        return userData(user, newToken(user));
    }

    Object smsLogin(Req r) {
        String mobile = mobile(r);
        checkCode(mobile, "3", r.need("code", "请输入验证码"));
        User user = userByMobile(mobile);
        if (user == null) user = newUser(mobile, null);
        r.message = "登录成功";
        return userData(user, newToken(user));
    }

    Object resetPassword(Req r) {
        String mobile = mobile(r);
        String password = password(r);
        String code = r.need("code", "请输入验证码");
        User user = userByMobile(mobile);
        if (user == null) throw new ApiError(404, "该手机号未注册");
        checkCode(mobile, "2", code);
        user.password = password;
        tokens.values().removeIf(id -> id == user.id);
        r.message = "密码已重置，请重新登录";
        return userData(user, null);
    }

    Object memberInfo(Req r) {
        return userData(auth(r), r.get("token"));
    }

    Object changeNickname(Req r) {
        User user = auth(r);
        String nickname = r.need("nickname", "昵称不能为空");
        if (nickname.length() > 16) throw new ApiError(400, "昵称不能超过16个字");
        user.nickname = nickname;
        r.message = "修改成功";
        return null;
    }

    Object changeSex(Req r) {
        User user = auth(r);
        String sex = r.get("sex");
        if (!sex.equals("1") && !sex.equals("2")) throw new ApiError(400, "性别参数错误");
        user.sex = Integer.parseInt(sex);
        r.message = "修改成功";
        return null;
    }

    Object changeAddress(Req r) {
        User user = auth(r);
        String address = r.need("address", "地址不能为空");
        if (address.length() > 50) throw new ApiError(400, "地址不能超过50个字");
        user.city = address;
        r.message = "修改成功";
        return null;
    }

    Object uploadAvatar(Req r) {
        User user = auth(r);
        user.avatar = store(r.files.get("avatar"));
        r.message = "头像已更新";
        return map("avatar", url(user.avatar));
    }

    Object feedback(Req r) {
        String content = r.need("content", "反馈内容不能为空");
        if (content.length() > 500) throw new ApiError(400, "反馈内容不能超过500字");
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("user_id", r.get("user_id"));
        entry.put("content", content);
        entry.put("user_contact", r.get("user_contact"));
        entry.put("addtime", String.valueOf(now()));
        feedback.add(entry);
        System.out.println("[FEEDBACK] " + entry);
        r.message = "感谢您的反馈";
        return null;
    }

    // ---------------------------------------------------------------- places and products

    Object index(Req r) {
        List<Object> banners = new ArrayList<>();
        for (Catalog.Banner banner : catalog.banners) {
            banners.add(map("picurl", url(banner.picurl), "title", banner.title, "url", "",
                    "goods_id", banner.goods_id, "model", banner.model));
        }
        List<Object> hotProducts = new ArrayList<>();
        for (Product p : catalog.products) {
            if (p.hot) hotProducts.add(goods(p));
        }
        List<Object> subjects = new ArrayList<>();
        for (Tag tag : catalog.tags) {
            subjects.add(map("tid", tag.tid, "tag_name", tag.tag_name, "pic", url(tag.pic)));
        }
        List<Object> hotCities = new ArrayList<>();
        for (City city : catalog.allCities()) {
            if (city.hot) hotCities.add(map("id", city.id, "cname", city.cname, "type", "2", "pic", url(city.pic)));
        }
        return map("advertising", banners, "hotProduct", hotProducts, "subject", subjects, "hot_citys", hotCities);
    }

    Object countries(Req r) {
        boolean visaOnly = r.get("type").equals("visa");
        List<Country> list = new ArrayList<>();
        for (Country country : catalog.countries) {
            if (!visaOnly || hasVisa(country)) list.add(country);
        }
        list.sort(Comparator.comparing(c -> c.spellname));
        List<Object> all = new ArrayList<>();
        List<Object> hot = new ArrayList<>();
        for (Country country : list) {
            Map<String, Object> item = map("id", country.id, "cname", country.cname, "type", "1", "spellname", country.spellname);
            all.add(item);
            if (country.hot) hot.add(item);
        }
        return map("list", all, "hot", hot);
    }

    Object cities(Req r) {
        Country country = catalog.country(r.id("country_id", "国家不存在"));
        if (country == null) throw new ApiError(404, "国家不存在");
        List<City> list = new ArrayList<>(country.cities);
        list.sort(Comparator.comparing(c -> c.spellname));
        List<Object> all = new ArrayList<>();
        List<Object> hot = new ArrayList<>();
        for (City city : list) {
            Map<String, Object> item = map("id", city.id, "cname", city.cname, "type", "2", "spellname", city.spellname);
            all.add(item);
            if (city.hot) hot.add(item);
        }
        return map("list", all, "hot", hot);
    }

    Object localTravel(Req r) {
        int id = r.id("city_id", "城市不存在");
        City city = catalog.city(id);
        Country country = city == null ? catalog.country(id) : null;
        if (city == null && country == null) throw new ApiError(404, "城市不存在");
        List<Object> classes = new ArrayList<>();
        for (ProductClass c : catalog.classes) {
            classes.add(map("id", c.id, "class_name", c.name, "pid", 0, "class_icon", url(c.icon),
                    "cid", c.id, "category_name", c.name));
        }
        List<Object> products = new ArrayList<>();
        for (Product p : placeProducts(String.valueOf(id), city != null ? "2" : "1")) {
            products.add(goods(p));
        }
        return map("local_class", classes, "hot_product", products,
                "city_introduction", city != null ? city.intro : country.cname);
    }

    Object goodsList(Req r) {
        int classId = parse(r.get("class_id"), 0);
        Set<Integer> categories = new HashSet<>();
        for (String id : r.get("category_id").split(",")) {
            if (parse(id.trim(), 0) > 0) categories.add(parse(id.trim(), 0));
        }
        List<Object> goods = new ArrayList<>();
        for (Product p : placeProducts(r.get("city_id"), r.get("cityORcountry"))) {
            if (classId > 0 && p.class_id != classId) continue;
            if (!categories.isEmpty() && Collections.disjoint(categories, p.tags)) continue;
            goods.add(goods(p));
        }
        List<Object> classList = new ArrayList<>();
        List<Object> themes = new ArrayList<>();
        classList.add(map("id", 0, "pcategroy", "全部", "ctime", ""));
        themes.add(map("tid", 0, "tag_name", "全部"));
        for (Tag tag : catalog.tags) {
            classList.add(map("id", tag.tid, "pcategroy", tag.tag_name, "ctime", ""));
            themes.add(map("tid", tag.tid, "tag_name", tag.tag_name));
        }
        List<Object> types = new ArrayList<>();
        types.add(map("tid", 0, "tag_name", "全部"));
        for (ProductClass c : catalog.classes) {
            types.add(map("tid", c.id, "tag_name", c.name));
        }
        Map<String, Object> data = paged(r, goods, "goods_list", "totalnum");
        data.put("class_list", classList);
        data.put("filterlist", List.of(map("select_type", 2, "name", "主题", "tag_array", themes),
                map("select_type", 1, "name", "类型", "tag_array", types)));
        return data;
    }

    Object goodsDetail(Req r) {
        Product p = product(r);
        User user = users.get(parse(r.get("user_id"), 0));
        List<Object> prices = new ArrayList<>();
        for (Package pack : p.packages) {
            prices.add(map("ppa_id", pack.ppa_id, "t_id", p.goods_id, "ppa_name", pack.ppa_name,
                    "ppa_market", p.market_price, "ppa_pricetype", "1", "ppa_status", 1,
                    "ppa_room_price", pack.ppa_room_price, "ppa_room_info", pack.ppa_room_price > 0 ? "单房差" : "",
                    "ppa_priceinfo", "成人¥" + money(pack.price) + " 儿童¥" + money(pack.child_price),
                    "ppa_minmun", pack.ppa_minmun, "member_price", pack.price));
        }
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < p.days.size(); i++) {
            days.add(map("day_th", i + 1, "day_title", p.days.get(i).day_title,
                    "trip_info", p.days.get(i).trip_info, "day_num", i + 1));
        }
        boolean wanted = user != null && user.wantGo.contains(p.goods_id);
        Set<Integer> buyers = new HashSet<>();
        for (Order o : orders.values()) {
            if (o.product == p) {
                buyers.add(o.userId);
            }
        }
        return map("id", p.goods_id, "number", String.format("YH%05d", p.goods_id), "name", p.name,
                "end_cityname", p.city.cname, "insurance", p.insurance, "payment", 1, "deposit", 0,
                "pay_confirm", p.pay_confirm, "pay_remarks", p.pay_confirm == 2 ? "即时确认" : "下单后需等待供应商确认",
                "goods_price", prices, "goods_img", url(p.img), "goods_info", days, "goods_tpmb", 1,
                "goods_minprice", p.price, "goods_mkprice", p.market_price, "have_order", buyers.size(),
                "is_wantgo", wanted ? 1 : 0, "wantgo_id", wanted ? String.valueOf(p.goods_id) : "",
                "start_cityname", p.start_cityname, "telphone", catalog.telphone, "t_highlight", p.highlight);
    }

    Object goodsTrip(Req r) {
        Product p = product(r);
        StringBuilder html = new StringBuilder("<h3>" + escape(p.name) + "</h3>" + p.highlight);
        for (int i = 0; i < p.days.size(); i++) {
            html.append("<h4>第").append(i + 1).append("天 ").append(escape(p.days.get(i).day_title))
                    .append("</h4><p>").append(escape(p.days.get(i).trip_info)).append("</p>");
        }
        return html.toString();
    }

    Object calendar(Req r) {
        Package pack = pack(product(r), r.get("setmeal_id"));
        List<Object> days = new ArrayList<>();
        Catalog.CalendarRule rule = pack.calendar;
        for (int i = 0; i < rule.days; i += Math.max(1, rule.step)) {
            LocalDate date = LocalDate.now().plusDays(rule.from + i);
            int left = seatsLeft(pack, date);
            days.add(map("date", date.toString(), "price", dayPrice(pack, date), "child_price", pack.child_price,
                    "baby_price", pack.baby_price, "seats", left < 0 ? "" : String.valueOf(left)));
        }
        return days;
    }

    Object toggleWantGo(Req r) {
        User user = auth(r);
        Product p = product(r);
        if (user.wantGo.remove(p.goods_id)) {
            r.message = "已取消想去";
        } else {
            user.wantGo.add(p.goods_id);
            r.message = "已加入想去";
        }
        return "";
    }

    Object wantGoList(Req r) {
        User user = auth(r);
        List<Object> list = new ArrayList<>();
        for (int goodsId : user.wantGo) {
            list.add(goods(catalog.product(goodsId)));
        }
        return map("want_list", list);
    }

    Object hotKeywords(Req r) {
        List<Catalog.Keyword> keywords = new ArrayList<>(catalog.keywords);
        keywords.sort(Comparator.comparingInt(k -> k.sort));
        List<Object> list = new ArrayList<>();
        for (Catalog.Keyword k : keywords) {
            list.add(map("id", k.id, "keyword", k.keyword, "clicknum", k.clicknum, "sort", k.sort,
                    "addtime", "", "updatetime", ""));
        }
        return map("list", list);
    }

    Object search(Req r) {
        String keyword = r.need("keyword", "请输入搜索关键词").toLowerCase(Locale.ROOT);
        if (parse(r.get("pagenum"), 1) <= 1) {
            for (Catalog.Keyword k : catalog.keywords) {
                if (k.keyword.equalsIgnoreCase(keyword)) k.clicknum++;
            }
        }
        List<Object> found = new ArrayList<>();
        for (Product p : catalog.products) {
            StringBuilder text = new StringBuilder(p.name + " " + p.city.cname + " " + p.city.country.cname);
            text.append(" ").append(catalog.productClass(p.class_id).name);
            for (int tid : p.tags) {
                text.append(" ").append(catalog.tag(tid).tag_name);
            }
            if (text.toString().toLowerCase(Locale.ROOT).contains(keyword)) found.add(goods(p));
        }
        return paged(r, found, "list", "total");
    }

    // ---------------------------------------------------------------- travel orders

    Object saveTravelOrder(Req r) {
        User user = auth(r);
        Product p = product(r);
        Package pack = pack(p, r.get("setmeal_id"));
        int adult = r.count("adult_num");
        int child = r.count("child_num");
        int baby = r.count("baby_num");
        int room = r.count("room_num");
        if (adult + child == 0) throw new ApiError(400, "请至少选择一位成人或儿童");
        if (adult + child + baby < pack.ppa_minmun) throw new ApiError(400, "该套餐最少" + pack.ppa_minmun + "人出行");
        LocalDate date = parseDate(r.need("setout_time", "请选择出发日期"));
        Float price = dayPrice(pack, date);
        if (price == null) throw new ApiError(400, "所选日期不可预订");
        int left = seatsLeft(pack, date);
        if (left >= 0 && adult + child > left) throw new ApiError(400, "余位不足，仅剩" + left + "个");
        Order o = newOrder(user, 1);
        o.product = p;
        o.pack = pack;
        o.adult = adult;
        o.child = child;
        o.baby = baby;
        o.room = room;
        o.setout = date;
        o.total = adult * price + child * pack.child_price + baby * pack.baby_price + room * pack.ppa_room_price;
        o.confirm = p.pay_confirm == 2 ? 2 : 1;
        r.message = o.confirm == 2 ? "下单成功" : "下单成功，请等待供应商确认";
        return payInfo(o.confirm == 2 ? newPayment(List.of(o)) : null, o, p.name);
    }

    Object travellers(Req r) {
        Order o = order(auth(r), r.get("order_id"), 1);
        List<Object> list = new ArrayList<>();
        for (Traveller t : o.travellers) {
            list.add(map("id", t.id, "orderid", o.id, "memberid", o.userId, "u_type", t.type, "cname", t.cname,
                    "ename", t.ename, "country", t.country, "pap", t.pap, "pap_number", t.papNumber,
                    "sex", t.sex, "phone", t.phone, "addtime", String.valueOf(t.addtime)));
        }
        return map("travel_num", map("adult", o.adult, "child", o.child, "baby", o.baby), "travel_info", list);
    }

    Object saveTraveller(Req r) {
        Order o = order(auth(r), r.get("order_id"), 1);
        int type = parse(r.get("travel_type"), -1);
        if (type < 0 || type > 2) throw new ApiError(400, "出行人类型错误");
        String name = r.need("name", "请填写中文姓名");
        String papNumber = r.need("pap_number", "请填写证件号码");
        int pap = parse(r.get("pap"), 0);
        if (pap < 0 || pap > 2) throw new ApiError(400, "证件类型错误");
        Traveller t = null;
        // The app sends id 0 for a traveller slot not saved yet: that adds one, as an empty id does.
        if (!r.get("id").isEmpty() && !r.get("id").equals("0")) {
            for (Traveller old : o.travellers) {
                if (String.valueOf(old.id).equals(r.get("id"))) t = old;
            }
            if (t == null) throw new ApiError(404, "出行人不存在");
        }
        if (t == null || t.type != type) {
            int allowed = type == 0 ? o.adult : type == 1 ? o.child : o.baby;
            int used = 0;
            for (Traveller old : o.travellers) {
                if (old.type == type) used++;
            }
            if (used >= allowed) throw new ApiError(400, "该类型出行人已满");
        }
        if (t == null) {
            t = new Traveller();
            t.id = nextTravellerId++;
            t.addtime = now();
            o.travellers.add(t);
        }
        t.type = type;
        t.cname = name;
        t.ename = r.get("ename");
        t.country = r.get("country");
        t.pap = pap;
        t.papNumber = papNumber;
        t.sex = r.get("sex").equals("0") ? 0 : 1;
        t.phone = r.get("phone");
        r.message = "保存成功";
        return "";
    }

    Object orderList(Req r) {
        User user = auth(r);
        boolean cart = r.get("type").equals("0");
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId == user.id && (!cart || o.payType == 0)) mine.add(o);
        }
        mine.sort(Comparator.comparingInt((Order o) -> o.id).reversed());
        List<Object> items = new ArrayList<>();
        for (Order o : mine) {
            items.add(map("id", o.id, "order_tabel_type", o.table, "goods_name", goodsName(o),
                    "goods_img", url(o.table == 1 ? o.product.img : o.visa.img), "total_price", money(o.total),
                    "or_number", o.number, "pay_type", o.payType, "confirm", o.confirm,
                    "addtime", String.valueOf(o.addtime), "goods_id", o.table == 1 ? o.product.goods_id : o.visa.visa_id,
                    "model", o.table == 1 ? o.product.model : "visa", "o_status", statusText(o)));
        }
        return paged(r, items, "orderData", "totalnum");
    }

    Object deleteOrder(Req r) {
        Order o = order(auth(r), r.get("order_id"), parse(r.get("order_tabel_type"), 0));
        if (o.payType != 0) throw new ApiError(400, "已支付的订单不能删除");
        orders.remove(o.id);
        r.message = "删除成功";
        return "";
    }

    Object orderDetail(Req r) {
        Order o = order(auth(r), r.get("order_id"), parse(r.get("order_table_type"), 0));
        return o.table == 1 ? travelDetail(o) : visaDetail(o);
    }

    Object payOrder(Req r) {
        Order o = orderRef(auth(r), r.need("order_id", "请选择要支付的订单"));
        checkPayable(o);
        if (!r.get("pay_type").isEmpty()) o.payFs = r.get("pay_type");
        return payInfo(newPayment(List.of(o)), o, goodsName(o));
    }

    Object payCart(Req r) {
        User user = auth(r);
        List<Order> list = new ArrayList<>();
        for (String ref : r.need("order_id", "请选择要支付的订单").split(",")) {
            if (ref.trim().isEmpty()) continue;
            Order o = orderRef(user, ref.trim());
            checkPayable(o);
            if (!list.contains(o)) list.add(o);
        }
        if (list.isEmpty()) throw new ApiError(400, "请选择要支付的订单");
        Order first = list.get(0);
        String name = goodsName(first) + (list.size() > 1 ? "等" + list.size() + "个订单" : "");
        return payInfo(newPayment(list), first, name);
    }

    /** The pay_back_url: out_trade_no (or pay_o_number, or_number, order_sn) marks orders paid. */
    String payNotify(Req r) {
        String number = r.get("out_trade_no");
        for (String key : new String[]{"pay_o_number", "or_number", "order_sn"}) {
            if (number.isEmpty()) number = r.get(key);
        }
        if (number.isEmpty()) return "fail";
        String status = r.get("trade_status");
        if (!status.isEmpty() && !status.equals("TRADE_SUCCESS") && !status.equals("TRADE_FINISHED")) {
            return "success";
        }
        List<Order> paid = new ArrayList<>();
        if (payments.containsKey(number)) {
            paid.addAll(payments.get(number).orders);
        }
        for (Order o : orders.values()) {
            if (o.number.equals(number)) paid.add(o);
        }
        if (paid.isEmpty()) return "fail";
        for (Order o : paid) {
            if (o.payType == 0) {
                o.payType = 1;
                o.paytime = now();
                o.payNo = number;
                if (o.payFs.isEmpty()) o.payFs = "alipay";
            }
        }
        System.out.println("[PAY] " + number + " paid");
        return "success";
    }

    // ---------------------------------------------------------------- visa

    Object visaDistricts(Req r) {
        Country country = catalog.country(r.id("country_id", "国家不存在"));
        if (country == null) throw new ApiError(404, "国家不存在");
        List<Object> list = new ArrayList<>();
        for (Visa visa : catalog.visas) {
            if (visa.country_id != country.id) continue;
            Catalog.District district = catalog.district(visa.district_id);
            list.add(map("country_id", country.id, "district_id", district.district_id,
                    "district_name", district.district_name, "district_explain", district.district_explain,
                    "visa_id", visa.visa_id, "visa_name", visa.visa_name));
        }
        return map("visa_list", list);
    }

    Object visaDetail(Req r) {
        Visa visa = visa(r);
        Catalog.District district = catalog.district(visa.district_id);
        List<Object> insures = new ArrayList<>();
        for (int id : visa.insures) {
            Insurance item = catalog.insurance(id);
            insures.add(map("id", String.valueOf(item.id), "insure_name", item.insure_name,
                    "insure_price", item.insure_price, "insure_content", item.insure_content));
        }
        List<Object> crowds = new ArrayList<>();
        for (VisaCrowd vc : visa.crowds) {
            crowds.add(map("crowd_id", String.valueOf(vc.crowd_id), "crowd_name", catalog.crowd(vc.crowd_id).crowd_name,
                    "visa_id", String.valueOf(visa.visa_id), "visa_name", visa.visa_name,
                    "eac_price", vc.eac_price, "insure_info", insures));
        }
        return map("id", String.valueOf(visa.visa_id), "visa_name", visa.visa_name,
                "district_id", String.valueOf(visa.district_id), "district_name", district.district_name,
                "transact_time", visa.transact_time, "validity_time", visa.validity_time,
                "remain_time", visa.remain_time, "invitation", visa.invitation,
                "enter_number", visa.enter_number, "crowd_info", crowds);
    }

    Object saveVisaOrder(Req r) {
        User user = auth(r);
        Visa visa = visa(r);
        List<Map<String, String>> lines;
        try {
            lines = gson.fromJson(r.need("visa_order_data", "请选择办理人数"),
                    new TypeToken<List<Map<String, String>>>() { }.getType());
        } catch (RuntimeException e) {
            throw new ApiError(400, "订单数据格式错误");
        }
        List<VisaLine> chosen = new ArrayList<>();
        int persons = 0;
        for (Map<String, String> line : lines == null ? List.<Map<String, String>>of() : lines) {
            if (line == null) continue;
            String lineVisa = line.getOrDefault("visa_id", "");
            if (lineVisa != null && !lineVisa.isEmpty() && parse(lineVisa, 0) != visa.visa_id) {
                throw new ApiError(400, "订单中的签证不一致");
            }
            VisaCrowd vc = null;
            for (VisaCrowd c : visa.crowds) {
                if (String.valueOf(c.crowd_id).equals(line.get("crowd_id"))) vc = c;
            }
            if (vc == null) throw new ApiError(404, "办理人群不存在");
            VisaLine vl = new VisaLine();
            vl.crowd = catalog.crowd(vc.crowd_id);
            vl.price = Float.parseFloat(vc.eac_price);
            vl.num = parse(line.get("crowd_num"), -1);
            vl.insureNum = parse(line.get("insure_num"), 0);
            if (vl.num < 0 || vl.insureNum < 0) throw new ApiError(400, "人数格式不正确");
            if (vl.insureNum > 0) {
                int insureId = parse(line.get("insure_id"), 0);
                if (!visa.insures.contains(insureId)) throw new ApiError(404, "保险不存在");
                vl.insure = catalog.insurance(insureId);
            }
            if (vl.num == 0 && vl.insureNum == 0) continue;
            persons += vl.num;
            chosen.add(vl);
        }
        if (persons == 0) throw new ApiError(400, "请选择办理人数");
        Order o = newOrder(user, 2);
        o.visa = visa;
        o.confirm = 2;
        o.contactPhone = user.mobile;
        for (VisaLine vl : chosen) {
            o.lines.add(vl);
            o.total += vl.price * vl.num + (vl.insure == null ? 0 : Float.parseFloat(vl.insure.insure_price) * vl.insureNum);
            for (int i = 0; i < vl.num; i++) {
                OrderCrowd oc = new OrderCrowd();
                oc.id = nextCrowdId++;
                oc.crowd = vl.crowd;
                oc.name = vl.crowd.crowd_name + (vl.num > 1 ? " " + (i + 1) : "");
                o.crowds.add(oc);
            }
        }
        r.message = "下单成功";
        return payInfo(newPayment(List.of(o)), o, visa.visa_name);
    }

    Object visaMaterials(Req r) {
        Visa visa = visa(r);
        List<Object> list = new ArrayList<>();
        for (int mid : visa.materials) {
            list.add(material(catalog.material(mid), visa));
        }
        return map("stuff_list", list);
    }

    Object orderCrowds(Req r) {
        Order o = order(auth(r), r.get("order_id"), 2);
        List<Object> list = new ArrayList<>();
        for (OrderCrowd oc : o.crowds) {
            list.add(map("id", String.valueOf(oc.id), "visa_name", o.visa.visa_name, "crowd_name", oc.name));
        }
        return map("list", list);
    }

    Object visaContact(Req r) {
        Order o = order(auth(r), r.get("order_id"), 2);
        return map("realname", o.contactName, "phone", o.contactPhone, "postcode", o.postcode, "address", o.address);
    }

    Object saveVisaContact(Req r) {
        Order o = order(auth(r), r.get("order_id"), 2);
        String name = r.need("real_name", "请填写联系人姓名");
        String phone = r.need("phone", "请填写联系电话");
        String address = r.need("address", "请填写邮寄地址");
        String postcode = r.get("postcode");
        if (!phone.matches("[0-9-]{7,20}")) throw new ApiError(400, "联系电话格式不正确");
        if (!postcode.isEmpty() && !postcode.matches("\\d{6}")) throw new ApiError(400, "邮编格式不正确");
        o.contactName = name;
        o.contactPhone = phone;
        o.address = address;
        o.postcode = postcode;
        r.message = "保存成功";
        return "";
    }

    Object orderMaterials(Req r) {
        Order o = order(auth(r), r.get("order_id"), 2);
        OrderCrowd oc = orderCrowd(o, r.get("order_crowd_id"));
        String type = r.get("type");
        if (!type.equals("1") && !type.equals("2")) throw new ApiError(400, "材料类型错误");
        List<Object> list = new ArrayList<>();
        for (int mid : o.visa.materials) {
            Material m = catalog.material(mid);
            if (!m.m_type.equals(type) || !asksFrom(m, oc)) continue;
            Map<String, Object> item = material(m, o.visa);
            item.put("is_upload", oc.uploads.containsKey(mid) ? url(oc.uploads.get(mid)) : null);
            list.add(item);
        }
        return map("stuff_list", list, "address", catalog.visa_address, "hotline", catalog.hotline);
    }

    Object uploadMaterial(Req r) {
        Order o = order(auth(r), r.get("order_id"), 2);
        OrderCrowd oc = orderCrowd(o, r.get("order_crowd_id"));
        int mid = parse(r.get("material_id"), 0);
        Material m = catalog.material(mid);
        if (m == null || !o.visa.materials.contains(mid) || !m.m_type.equals("2") || !asksFrom(m, oc)) {
            throw new ApiError(404, "材料不存在");
        }
        oc.uploads.put(mid, store(r.files.get("file")));
        r.message = "上传成功";
        return "";
    }

    // ---------------------------------------------------------------- pages

    Object contactPage(Req r) {
        StringBuilder body = new StringBuilder();
        body.append("<p>客服电话：<a href=\"tel:").append(catalog.telphone).append("\">")
                .append(catalog.telphone).append("</a></p><p>服务时间：每天 9:00-21:00</p>");
        for (String line : catalog.visa_address) {
            body.append("<p>").append(escape(line)).append("</p>");
        }
        return html("联系我们", body.toString());
    }

    Object customTravelPage(Req r) {
        if (r.get("method").equals("POST")) {
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("name", r.need("name", "请填写您的称呼"));
            entry.put("phone", r.need("phone", "请填写联系电话"));
            entry.put("destination", r.get("destination"));
            entry.put("days", r.get("days"));
            entry.put("people", r.get("people"));
            customRequests.add(entry);
            System.out.println("[CUSTOM] " + entry);
            return html("定制游", "<p>已收到您的定制需求，顾问会尽快与您联系。</p>");
        }
        return html("定制游", "<p>告诉我们您的想法，专属顾问为您定制行程。</p><form method=\"post\">"
                + field("name", "称呼", "") + field("phone", "联系电话", "") + field("destination", "目的地", "")
                + field("days", "出行天数", "") + field("people", "出行人数", "")
                + "<button type=\"submit\">提交需求</button></form>");
    }

    Object insureTipsPage(Req r) {
        StringBuilder body = new StringBuilder("<p>出境旅行建议购买境外旅行保险。</p>");
        for (Insurance item : catalog.insurance) {
            body.append("<h3>").append(escape(item.insure_name)).append(" ¥").append(item.insure_price)
                    .append("</h3><p>").append(escape(item.insure_content)).append("</p>");
        }
        return html("保险", body.toString());
    }

    /** The online visa form: &lt;mustMaterialListUrl&gt;/user_id/u/order_id/o/token/md5(token)/crowd_id/c. */
    Object visaFormPage(Req r) {
        String[] parts = r.get("path").split("/");
        Map<String, String> args = new HashMap<>();
        for (int i = 0; i + 1 < parts.length; i++) {
            if (!parts[i].isEmpty()) args.put(parts[i], parts[i + 1]);
        }
        User user = users.get(parse(args.get("user_id"), 0));
        if (user == null || args.get("token") == null) throw new ApiError(403, "请先登录");
        boolean tokenOk = false;
        for (Map.Entry<String, Integer> e : tokens.entrySet()) {
            tokenOk |= e.getValue() == user.id
                    && BackendServer.hex("MD5", e.getKey().getBytes(StandardCharsets.UTF_8)).equalsIgnoreCase(args.get("token"));
        }
        if (!tokenOk) throw new ApiError(403, "登录已失效，请重新登录");
        Order o = order(user, args.get("order_id"), 2);
        OrderCrowd oc = orderCrowd(o, args.get("crowd_id"));
        String notice = "";
        String[][] fields = {{"name", "姓名"}, {"pinyin", "姓名拼音"}, {"sex", "性别"}, {"birthday", "出生日期"},
                {"passport", "护照号码"}, {"company", "工作单位"}, {"phone", "联系电话"}};
        if (r.get("method").equals("POST")) {
            r.need("name", "请填写姓名");
            r.need("passport", "请填写护照号码");
            for (String[] f : fields) {
                oc.form.put(f[0], r.get(f[0]));
            }
            notice = "<p class=\"ok\">保存成功</p>";
        }
        StringBuilder form = new StringBuilder(notice + "<p>" + escape(o.visa.visa_name) + " · " + escape(oc.name)
                + "</p><form method=\"post\">");
        for (String[] f : fields) {
            form.append(field(f[0], f[1], oc.form.getOrDefault(f[0], "")));
        }
        form.append("<button type=\"submit\">保存</button></form>");
        return html("签证申请表", form.toString());
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + escape(title)
                + "</title><style>body{font-family:sans-serif;margin:16px;color:#333}h1{font-size:20px;color:#fe7418}"
                + "label{display:block;margin:8px 0}input{width:100%;padding:6px}.error{color:#c00}.ok{color:#090}"
                + "button{margin-top:12px;padding:8px 24px;background:#fe7418;color:#fff;border:0}</style></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
    }

    private static String field(String name, String label, String value) {
        return "<label>" + label + "<input name=\"" + name + "\" value=\"" + escape(value) + "\"></label>";
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- helpers

    private User auth(Req r) {
        String userId = r.get("user_id");
        String token = r.get("token");
        if (userId.isEmpty() || token.isEmpty()) throw new ApiError(401, "请先登录");
        Integer owner = tokens.get(token);
        if (owner == null || !String.valueOf(owner).equals(userId)) throw new ApiError(401, "登录已失效，请重新登录");
        return users.get(owner);
    }

    private User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobile)) return user;
        }
        return null;
    }

    /** BackendServer.addUser: a new account; a mobile already taken is refused. */
    void addUser(String mobile, String password) {
        if (userByMobile(mobile) != null) throw new IllegalArgumentException(mobile + " is already registered");
        newUser(mobile, password);
    }

    private User newUser(String mobile, String password) {
        User user = new User();
        user.id = nextUserId++;
        user.mobile = mobile;
        user.password = password;
        user.nickname = "游客" + mobile.substring(mobile.length() - 4);
        users.put(user.id, user);
        return user;
    }

    private String newToken(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        tokens.put(token.toString(), user.id);
        return token.toString();
    }

    private static String mobile(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
        return mobile;
    }

    private static String password(Req r) {
        String password = r.need("password", "请输入密码");
        if (password.length() < 6) throw new ApiError(400, "密码长度不能少于6位");
        return password;
    }

    private void checkCode(String mobile, String type, String code) {
        SmsCode sent = codes.get(mobile + "/" + type);
        if (sent == null) throw new ApiError(400, "请先获取验证码");
        if (System.currentTimeMillis() > sent.expires) {
            codes.remove(mobile + "/" + type);
            throw new ApiError(400, "验证码已过期，请重新获取");
        }
        if (!sent.code.equals(code)) throw new ApiError(400, "验证码错误");
        codes.remove(mobile + "/" + type);
    }

    private Map<String, Object> userData(User user, String token) {
        return map("id", String.valueOf(user.id), "token", token, "nickname", user.nickname, "avatar", url(user.avatar),
                "phone_num", user.mobile, "sex", user.sex, "email", user.email, "real_name", user.realName,
                "phone_status", 1, "email_status", user.email.isEmpty() ? 0 : 1, "city", user.city);
    }

    private String store(Part file) {
        if (file == null || file.bytes.length == 0) throw new ApiError(400, "请选择图片");
        String ext = file.filename.contains(".") ? file.filename.substring(file.filename.lastIndexOf('.')) : ".jpg";
        String name = "f" + nextUploadId++ + ext.toLowerCase(Locale.ROOT);
        Upload upload = new Upload();
        upload.contentType = file.contentType;
        upload.bytes = file.bytes;
        uploads.put(name, upload);
        return "upload/" + name;
    }

    private boolean hasVisa(Country country) {
        for (Visa visa : catalog.visas) {
            if (visa.country_id == country.id) return true;
        }
        return false;
    }

    /** Products of a city ("2") or country ("1"); without a type a city id is tried first. */
    private List<Product> placeProducts(String idText, String type) {
        int id = parse(idText, 0);
        boolean country = type.equals("1") || (!type.equals("2") && catalog.city(id) == null);
        List<Product> list = new ArrayList<>();
        for (Product p : catalog.products) {
            if (id <= 0 || (country ? p.city.country.id == id : p.city.id == id)) list.add(p);
        }
        return list;
    }

    private Map<String, Object> goods(Product p) {
        return map("goods_id", p.goods_id, "model", p.model, "goods_name", p.name, "goods_pic", url(p.img),
                "goods_img", url(p.img), "goods_price", p.price, "goods_market_price", p.market_price, "goods_tpmb", 1,
                "t_id", p.goods_id, "t_name", p.name, "pic", url(p.img));
    }

    private Product product(Req r) {
        Product p = catalog.product(parse(r.get("goods_id"), 0));
        if (p == null || (!r.get("model").isEmpty() && !r.get("model").equals(p.model))) {
            throw new ApiError(404, "商品不存在");
        }
        return p;
    }

    private Visa visa(Req r) {
        Visa visa = catalog.visa(parse(r.get("visa_id"), 0));
        if (visa == null) throw new ApiError(404, "签证不存在");
        return visa;
    }

    private static Package pack(Product p, String ppaId) {
        for (Package pack : p.packages) {
            if (String.valueOf(pack.ppa_id).equals(ppaId)) return pack;
        }
        throw new ApiError(404, "套餐不存在");
    }

    /** The adult price on a bookable day of the package, or null. */
    private static Float dayPrice(Package pack, LocalDate date) {
        long offset = ChronoUnit.DAYS.between(LocalDate.now(), date) - pack.calendar.from;
        if (offset < 0 || offset >= pack.calendar.days || offset % Math.max(1, pack.calendar.step) != 0) return null;
        boolean weekend = date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY;
        return pack.price + (weekend ? pack.calendar.weekend_add : 0);
    }

    /** Seats left on a day, or -1 when the package has no limit. */
    private int seatsLeft(Package pack, LocalDate date) {
        if (pack.seats == null || pack.seats.isEmpty()) return -1;
        int left = Integer.parseInt(pack.seats);
        for (Order o : orders.values()) {
            if (o.pack == pack && date.equals(o.setout)) left -= o.adult + o.child;
        }
        return Math.max(0, left);
    }

    private static LocalDate parseDate(String text) {
        String[] parts = text.split("-");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            throw new ApiError(400, "出发日期格式不正确");
        }
    }

    private Order newOrder(User user, int table) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.table = table;
        o.userId = user.id;
        o.addtime = now();
        o.number = (table == 1 ? "T" : "V") + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", o.id);
        orders.put(o.id, o);
        return o;
    }

    private Order order(User user, String idText, int table) {
        int id = parse(idText, 0);
        if (id <= 0) throw new ApiError(400, "订单号格式错误");
        Order o = orders.get(id);
        if (o == null || o.userId != user.id || o.table != table) throw new ApiError(404, "订单不存在");
        return o;
    }

    /** "&lt;table&gt;_&lt;id&gt;", e.g. "1_15". */
    private Order orderRef(User user, String ref) {
        String[] parts = ref.split("_");
        if (parts.length != 2) throw new ApiError(400, "订单号格式错误");
        return order(user, parts[1], parse(parts[0], 0));
    }

    private static OrderCrowd orderCrowd(Order o, String idText) {
        for (OrderCrowd oc : o.crowds) {
            if (String.valueOf(oc.id).equals(idText)) return oc;
        }
        throw new ApiError(404, "申请人不存在");
    }

    private static void checkPayable(Order o) {
        if (o.payType == 1) throw new ApiError(400, "订单已支付");
        if (o.payType != 0) throw new ApiError(400, "订单当前状态不能支付");
        if (o.confirm == 1) throw new ApiError(400, "订单待供应商确认，暂不能支付");
        if (o.confirm == 3) throw new ApiError(400, "订单确认失败，不能支付");
    }

    private Payment newPayment(List<Order> list) {
        Payment pay = new Payment();
        pay.number = "P" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%05d", nextPaymentId++);
        pay.orders = new ArrayList<>(list);
        for (Order o : list) {
            pay.total += o.total;
            o.payNo = pay.number;
        }
        payments.put(pay.number, pay);
        return pay;
    }

    private Map<String, Object> payInfo(Payment pay, Order o, String goodsName) {
        return map("order_id", o.id, "goods_name", goodsName, "description", goodsName,
                "total_price", pay == null ? o.total : pay.total, "partner", "2088000000000000", "seller", "yhlx_seller",
                "rsa_private", rsaPrivate, "rsa_public", rsaPublic, "pay_o_number", pay == null ? "" : pay.number,
                "paytime", "", "pay_fs", o.payFs, "pay_back_url", baseUrl + BackendServer.PAY_NOTIFY_PATH.substring(1));
    }

    private static String goodsName(Order o) {
        return o.table == 1 ? o.product.name : o.visa.visa_name;
    }

    private static String statusText(Order o) {
        if (o.payType == 1) return "已付款";
        if (o.confirm == 1) return "待确认";
        if (o.confirm == 3) return "确认失败";
        return "待付款";
    }

    private Map<String, Object> travelDetail(Order o) {
        String people = String.valueOf(o.adult + o.child + o.baby);
        return map("id", String.valueOf(o.id), "p_id", String.valueOf(o.product.goods_id), "memberid", String.valueOf(o.userId),
                "pay_type", String.valueOf(o.payType), "o_status", statusText(o), "or_number", o.number,
                "pay_fs", o.payFs, "pay_o_number", o.payNo, "paytime", o.paytime == 0 ? "" : String.valueOf(o.paytime),
                "model", o.product.model, "pe_number", people, "p_num", people, "ppa_name", o.pack.ppa_name,
                "ppa_id", String.valueOf(o.pack.ppa_id), "total_price", money(o.total),
                "usernum", map("adult", String.valueOf(o.adult), "child", String.valueOf(o.child), "baby", String.valueOf(o.baby)),
                "addtime", String.valueOf(o.addtime), "go_time", o.setout.toString(), "mdtitle", o.product.name,
                "travels_img", url(o.product.img), "t_pconfirm", String.valueOf(o.confirm), "telphone", catalog.telphone);
    }

    private Map<String, Object> visaDetail(Order o) {
        int persons = 0;
        int insured = 0;
        float fees = 0;
        float premium = 0;
        Set<String> insureNames = new LinkedHashSet<>();
        Set<String> insureIds = new LinkedHashSet<>();
        for (VisaLine vl : o.lines) {
            persons += vl.num;
            fees += vl.price * vl.num;
            if (vl.insure != null) {
                insured += vl.insureNum;
                premium += Float.parseFloat(vl.insure.insure_price) * vl.insureNum;
                insureNames.add(vl.insure.insure_name);
                insureIds.add(String.valueOf(vl.insure.id));
            }
        }
        return map("order_id", String.valueOf(o.id), "order_sn", o.number, "pay_fs", o.payFs,
                "pay_status", String.valueOf(o.payType), "pay_o_number", o.payNo,
                "paytime", o.paytime == 0 ? "" : String.valueOf(o.paytime), "order_status", statusText(o),
                "aumount", money(o.total), "number", String.valueOf(persons), "emb_aumount", money(fees),
                "emb_aumount_num", String.valueOf(persons), "premium", money(premium), "premium_num", String.valueOf(insured),
                "premiun_name", String.join("、", insureNames), "premiun_id", String.join(",", insureIds),
                "name", o.contactName, "mobile", o.contactPhone, "addr", o.address, "youbian", o.postcode, "kuaidi", "",
                "remark", "付款后请完善资料并寄送材料", "district_name", catalog.district(o.visa.district_id).district_name,
                "did", String.valueOf(o.visa.district_id), "country", catalog.country(o.visa.country_id).cname,
                "visa", String.valueOf(o.visa.visa_id), "visa_name", o.visa.visa_name, "telphone", catalog.telphone,
                "interview", o.visa.interview, "member_id", String.valueOf(o.userId), "addtime", String.valueOf(o.addtime));
    }

    private Map<String, Object> material(Material m, Visa visa) {
        String swatch = m.swatch_img == null || m.swatch_img.isEmpty() ? "" : url(m.swatch_img);
        return map("mid", String.valueOf(m.mid), "wid", String.valueOf(visa.visa_id), "cid", String.valueOf(visa.country_id),
                "mname", m.mname, "m_type", m.m_type, "moban", swatch, "mcontent", m.mcontent, "addtime", "",
                "status", "1", "zid", m.zid, "zname", m.zname, "zname_en", m.zname_en, "swatch_img", swatch);
    }

    private static boolean asksFrom(Material m, OrderCrowd oc) {
        return m.crowds == null || m.crowds.contains(oc.crowd.crowd_id);
    }

    /** One page of items under listKey, with pagenum, totalpage, offset and the total under totalKey. */
    private static Map<String, Object> paged(Req r, List<Object> items, String listKey, String totalKey) {
        int page = Math.max(1, parse(r.get("pagenum"), 1));
        int offset = (page - 1) * PAGE_SIZE;
        List<Object> slice = offset >= items.size() ? List.of() : items.subList(offset, Math.min(items.size(), offset + PAGE_SIZE));
        return map(listKey, new ArrayList<>(slice), totalKey, items.size(),
                "totalpage", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE, "pagenum", page, "offset", offset);
    }

    private String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : baseUrl + path;
    }

    private static String money(float value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static int parse(String text, int fallback) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
