/*
 * Tracks the device's coordinates through the fused location provider and keeps the most recent
 * fix in a shared field. Construction asks for the last known location, so lastLocation returns
 * null until that request succeeds with a non-null location or an update arrives. Each location
 * call registers its own request for balanced-power updates about every five seconds, delivered on
 * the main looper. Every fix refreshes the cached coordinates and is passed to the caller, and a
 * false return from the caller unregisters that request.
 */
package com.norleria.core.location.impl

import android.os.Looper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.norleria.androidContext
import com.norleria.core.location.Coordinates
import com.norleria.core.location.LocationService

internal class LocationServiceImpl : LocationService {
    private var coordinates: Coordinates? = null
    /**
     * This is resolved on first use, which happens in init, so constructing this class throws if
     * androidContext is null.
     */
    private val locationProvider: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(androidContext!!)
    }

    init {
        locationProvider.lastLocation.addOnSuccessListener {
            if (it != null) {
                coordinates = Coordinates(it.latitude, it.longitude)
            }
        }
    }

    override fun lastLocation(): Coordinates? {
        return coordinates
    }

    override fun location(update: (Coordinates) -> Boolean) {
        val request = LocationRequest()
        request.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        request.interval = 5000

        // The registered callback is the wrapper, so that is the one to unregister
        lateinit var clearableCallback: ClearableLocationCallback
        // Reads clearableCallback before it is assigned, but the assignment happens before
        // registration, so it is set by the time any result arrives.
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult != null) {
                    val loc = locationResult.lastLocation
                    if (loc != null) {
                        val newCoordinates = Coordinates(loc.latitude, loc.longitude)
                        coordinates = newCoordinates
                        if (!update(newCoordinates)) {
                            locationProvider.removeLocationUpdates(clearableCallback)
                        }
                    }
                }
            }
        }

        clearableCallback = ClearableLocationCallback(callback)
        val task =
            locationProvider.requestLocationUpdates(request, clearableCallback, Looper.getMainLooper())
        // On a canceled or failed registration the wrapper drops the inner callback, so any later
        // delivery does nothing.
        task.addOnCanceledListener { clearableCallback.clear() }
        task.addOnFailureListener { clearableCallback.clear() }
    }

    /**
     * A wrapper class for a LocationCallback that guarantees any interaction with it will
     * no-op after we are signalled to [clear] the reference.
     */
    private class ClearableLocationCallback(initial: LocationCallback) : LocationCallback() {
        private var callback: LocationCallback? = initial

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            callback?.onLocationAvailability(locationAvailability)
        }

        override fun onLocationResult(locationResult: LocationResult) {
            callback?.onLocationResult(locationResult)
        }

        fun clear() {
            callback = null
        }
    }
}
