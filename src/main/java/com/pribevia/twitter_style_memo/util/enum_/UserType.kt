/*
 * Three user list modes, each carrying an Int code from 1 to 3.
 */
package com.pribevia.twitter_style_memo.util.enum_

enum class UserType (val int: Int) {
    SEARCH(1),
    SWITCH(2),
    SIMPLE(3)
}
