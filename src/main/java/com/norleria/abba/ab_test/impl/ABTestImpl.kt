/*
 * Assigns each named test a variant once and persists it, so repeated calls for the same name
 * return the same stored variant. Each method builds a storage key from the test name plus a
 * suffix, loads a stored int and converts it. On a miss it draws a random index, saves it and
 * returns it.
 */
package com.norleria.abba.ab_test.impl

import com.norleria.abba.ab_test.ABTest
import com.norleria.core.abba.AB
import com.norleria.core.abba.ABC
import com.norleria.core.abba.ABCD
import com.norleria.core.storage.KeyValueStorage
import kotlin.random.Random

class ABTestImpl(private val storage: KeyValueStorage) : ABTest {
    override fun abTest(testName: String): AB {

        val key = "${testName}ab"
        // A null from either loadInt or fromInt falls through to the fresh draw below.
        var result = storage.loadInt(key, -1)?.let {
            AB.fromInt(it)
        }
        if (result == null) {
            // The draw is an index from 0 until length(); saving it before returning keeps later
            // calls stable.
            val randomAB = Random.nextInt(AB.length())
            storage.saveInt(key, randomAB)
            result = AB.fromInt(randomAB)!!
        }
        return result
    }

    override fun abcTest(testName: String): ABC {
        val key = "${testName}abc"

        var result = storage.loadInt(key, -1)?.let {
            ABC.fromInt(it)
        }
        if (result == null) {
            val randomABC = Random.nextInt(ABC.length())
            storage.saveInt(key, randomABC)
            result = ABC.fromInt(randomABC)!!
        }
        return result
    }

    override fun abcdTest(testName: String): ABCD {
        val key = "${testName}abcd"

        var result = storage.loadInt(key, -1)?.let {
            ABCD.fromInt(it)
        }
        if (result == null) {
            val randomABCD = Random.nextInt(ABCD.length())
            storage.saveInt(key, randomABCD)
            result = ABCD.fromInt(randomABCD)!!
        }
        return result
    }
}
