/*
 * Gson type token for reading a JSON array as a list of nullable strings.
 */
package com.quadavel.driver.ui.viewmodels

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String?>?>()
