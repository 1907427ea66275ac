/*
 * Holds one feedback entry: title, description, version code and an optional token.
 */
package com.cyrovex.booleanalgebra.model

data class Feedback(var title:String, var description:String, var versionCode:Int, var token: String?) {
}
