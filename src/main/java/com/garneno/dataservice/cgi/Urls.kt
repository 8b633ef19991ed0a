package com.garneno.dataservice.cgi

/**
 * @Description: api 地址
 */
object Urls
{
    //**********************************自定义****************************************************
    // 测试环境    pre 预发布    stable 生产
    const val CHECK_PROD = 1
    // Environment ids 1 to 5 must stay distinct.
    const val CHECK_PRE = 2
    const val CHECK_TEST = 3
    const val CHECK_DEV = 4
    const val CHECK_CUSTOM = 5
    const val CHECK_ID_KEY = "check_id"

    const val DOMAIN_KEY = "domain"
    const val H5_KEY = "h5"
    const val IMAGE_KEY = "image"

    // PROD_DOMAIN is ServerConfig.BASE_URL's fallback.
    const val TEST_DOMAIN = "https://test.app-host.example"
    const val PRE_DOMAIN = "https://pre.app-host.example"
    const val PROD_DOMAIN = "https://www.app-host.example"

    //测试 h5正式域名
    const val TEST_H5_DOMAIN = ""

    //预发布 h5正式域名
    const val PRE_H5_DOMAIN = ""

    //生产 h5正式域名
    const val PROD_H5_DOMAIN = ""

    // Test and pre share one image host; the prod value equals ServerConfig's IMAGE_HOST.
    const val DEFAULT_IMAGE_TEST = "https://dev-pub.cdn-host.example/net-hospital"
    const val DEFAULT_IMAGE_PRE = "https://dev-pub.cdn-host.example/net-hospital"

    const val DEFAULT_IMAGE_PROD = "https://prod-pub.cdn-host.example/net-hospital"

    //测试 图片域名
    const val TEST_WEB_IMAGE_DOMAIN = ""

    //预发布 图片域名
    const val PRE_WEB_IMAGE_DOMAIN = ""

    //生产 图片域名
    const val PROD_WEB_IMAGE_DOMAIN = ""

}
