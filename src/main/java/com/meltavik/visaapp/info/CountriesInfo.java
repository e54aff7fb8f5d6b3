package com.meltavik.visaapp.info;

/**
 * 热门国家列表的元素类型。ListUtills 只声明了一个 List&lt;CountriesInfo&gt; 字段，从未读写，
 * 所以这里没有成员；热门国家实际由 CourtyInfo 承载。
 */
public class CountriesInfo {
}
