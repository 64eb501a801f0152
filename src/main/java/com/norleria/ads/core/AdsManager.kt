/*
 * Launches ad syncing, event tracking and cleanup as coroutines on an IO-dispatched scope, with
 * repositories resolved through Koin. Each method returns its Job so callers can join or cancel
 * it.
 */
package com.norleria.ads.core

import com.norleria.ads.core.interfaces.AdsEventsRepository
import com.norleria.ads.core.interfaces.AdsRepository
import com.norleria.ads.core.interfaces.KinesisClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class AdsManager : KoinComponent {
  private val adsRepository: AdsRepository by inject()
  private val adsEventsRepository: AdsEventsRepository by inject()
  private val adsManagerScope = CoroutineScope(Dispatchers.IO)

  fun init(): Job {
    return adsManagerScope.launch {
      // The client is initialised before the first sync. The returned Job completes once update
      // has launched its coroutine, not when the sync finishes.
      get<KinesisClient>().init()
      update()
    }
  }

  fun update(): Job {
    return adsManagerScope.launch { adsRepository.syncAds() }
  }

  fun trackEvents(): Job {
    return adsManagerScope.launch { adsEventsRepository.processUntrackedEvents() }
  }

  fun cleanImages(): Job {
    return adsManagerScope.launch { adsRepository.deleteUnusedImages() }
  }

  fun cleanEvents(): Job {
    return adsManagerScope.launch { adsEventsRepository.deleteTrackedEvents() }
  }
}
