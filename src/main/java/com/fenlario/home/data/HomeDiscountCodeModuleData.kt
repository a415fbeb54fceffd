/*
 * Pairs the discount code banner module with its DiscountCodeHelper, which stays null until
 * assigned.
 */
package com.fenlario.home.data

import com.fenlario.common.discount.DiscountCodeHelper
import com.fenlario.home.dataObjects.HomePageConfiguration

class HomeDiscountCodeModuleData(module: HomePageConfiguration.DiscountCodeBannerModule) : HomeModuleData<HomePageConfiguration.DiscountCodeBannerModule>(module) {
    override var data: DiscountCodeHelper? = null
}
