/* Helper missing from the served firebase-dynamic-links 18.0.0 (no -ktx artifact is served): Firebase.dynamicLinks, as the app calls it. */
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
