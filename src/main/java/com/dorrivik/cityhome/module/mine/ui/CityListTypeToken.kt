/*
 * Captures the generic List<CityJsonModel> type so Gson can parse the province list.
 */
package com.dorrivik.cityhome.module.mine.ui

import com.google.gson.reflect.TypeToken
import com.dorrivik.cityhome.bean.CityJsonModel

internal class CityListTypeToken : TypeToken<List<CityJsonModel>>()
