/*
 * Plain data holder for one VIP item: prices, ordering, expiry and ad fields, plus an isChoose
 * flag defaulting to false.
 */
package com.syberel.basedemeo.data.publicdata

data class PublicVipData(
    var id: Long,
    var goodsType: Int,
    var title: String,
    var subTitle: String,
    var orgPrice: Double,
    var disPrice: Double,
    var recommend: Int,
    var sort: Int,
    var expDateStr: String,
    var expTimes: Int,
    var signalMark: String,
    var adType: Int,
    var createTime: String,
    var isChoose: Boolean = false
)
