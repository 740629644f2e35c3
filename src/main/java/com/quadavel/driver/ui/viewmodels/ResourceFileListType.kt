/*
 * Gson type token for reading a JSON array as a list of nullable ResourceFileVo.
 */
package com.quadavel.driver.ui.viewmodels

import com.google.gson.reflect.TypeToken
import unnamed.ResourceFileVo

class ResourceFileListType : TypeToken<List<ResourceFileVo?>?>()
