/*
 * Describes the generic type List of clz for reflection-based parsers such as Gson, which
 * toBeanList uses to rebuild typed list elements.
 */
package com.garneno.commmanager

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl constructor(val clz: Class<*>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(clz)
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return List::class.java
    }
}
