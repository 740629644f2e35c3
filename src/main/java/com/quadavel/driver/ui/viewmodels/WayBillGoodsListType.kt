/*
 * Gson type token for reading a JSON array as a list of nullable WayBillGoodsDto.
 */
package com.quadavel.driver.ui.viewmodels

import com.google.gson.reflect.TypeToken
import unnamed.WayBillGoodsDto

class WayBillGoodsListType : TypeToken<List<WayBillGoodsDto?>?>()
