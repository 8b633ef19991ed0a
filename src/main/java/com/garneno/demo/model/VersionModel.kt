/*
 * Mutable data class holding five version-related properties; equality and copy cover all five.
 */
package com.garneno.demo.model

data class VersionModel(
    var needUpdate: String,
    var isUpdate: Int,
    var msg: String,
    var url: String,
    var version: String
)
