/*
 * Contract returning one persisted A/B, A/B/C or A/B/C/D variant per test name.
 */
package com.norleria.abba.ab_test

import com.norleria.core.abba.AB
import com.norleria.core.abba.ABC
import com.norleria.core.abba.ABCD

interface ABTest {
    fun abTest(testName: String): AB
    fun abcTest(testName: String): ABC
    fun abcdTest(testName: String): ABCD
}
