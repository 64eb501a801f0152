/*
 * Shows running time as HH:MM:SS, either in a plain TextView or, when initialize is called with
 * animated true, in a vertical pager of TimeFragment pages. initialize has to run before start.
 * start, pause and resume follow a STOPPED, STARTED, PAUSED state machine and log an error when
 * called in the wrong state. mStartedAt is a wall-clock origin: the current time minus it gives
 * the time spent running. The adapter gets the same value through startMillis so every page shows
 * the same time. A daemon Timer ticks once a second and posts each view update to the main thread.
 */
package com.norleria.ibitimer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import java.util.Timer
import java.util.TimerTask

class IBITimer: LinearLayout {
    private lateinit var mTimerViewPager: VerticalViewPager
    private lateinit var mStaticTimer: TextView
    private var mAdapter: PagerAdapter? = null
    /**
     * Moved forward on resume by the length of the pause, so now minus this value leaves out
     * paused time.
     */
    private var mStartedAt = 0L
    /**
     * Only set in pause and setElapsed, not on each tick.
     */
    private var mElapsed = 0L
    private var mTimer: Timer? = null
    private var mResumeOnAttach = false
    private var animated = false
    private var mStatus = Status.STOPPED

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.ibitimer_layout, this)

        mTimerViewPager = findViewById(R.id.timer_viewpager)
        mStaticTimer = findViewById(R.id.static_timer)
    }

    fun initialize(fragmentManager: FragmentManager, animated: Boolean) {
        this.animated = animated

        if(animated) {
            mTimerViewPager.visibility = View.VISIBLE
            mStaticTimer.visibility = View.GONE

            mAdapter = PagerAdapter(fragmentManager)
            mTimerViewPager.adapter = mAdapter

            mTimerViewPager.currentItem = Int.MAX_VALUE

            mTimerViewPager.offscreenPageLimit = 1
        } else {
            mTimerViewPager.visibility = View.GONE
            mStaticTimer.visibility = View.VISIBLE
        }
    }

    fun start() {
        if(mStatus != Status.STOPPED) {
            Log.e("IBITimer", "Trying to start a not STOPPED timer")
            return
        }

        val startTime = System.currentTimeMillis()
        mStartedAt = startTime

        if(animated) {
            mAdapter?.startMillis = startTime
        }

        // The first tick comes one second after start, when the display first changes.
        timerSchedule(1000)
    }

    fun pause() {
        if(mStatus != Status.STARTED) {
            Log.e("IBITimer", "Trying to pause a not STARTED timer")
            return
        }

        mTimer?.cancel()
        // The reference is cleared because a cancelled java.util.Timer cannot schedule tasks
        // again, and timerSchedule creates a new Timer only when this is null.
        mTimer = null

        if(animated) {
            mAdapter?.startMillis = 0L
        }

        mStatus = Status.PAUSED

        mElapsed = System.currentTimeMillis() - mStartedAt
    }

    fun resume() {
        // Resuming from STOPPED is also allowed; it continues from mElapsed, which is 0 unless
        // setElapsed changed it.
        if(mStatus != Status.PAUSED && mStatus != Status.STOPPED) {
            Log.e("IBITimer", "Trying to resume a not PAUSED/STOPPED timer")
            return
        }

        val startTime = System.currentTimeMillis()

        // Delay until the next full second of elapsed time
        val startTimestamp = 1000 - (mElapsed % 1000)

        // For example, with mElapsed 2300 the first tick waits 700 ms, landing on elapsed 3000,
        // and mStartedAt becomes now minus 2300.
        val resumeFinalTime = startTime - mElapsed
        mStartedAt = resumeFinalTime

        if(animated) {
            mAdapter?.startMillis = resumeFinalTime
        }

        timerSchedule(startTimestamp)
    }

    private fun timerSchedule(startTimestamp: Long) {
        mStatus = Status.STARTED
        mTimer = mTimer ?: Timer(true)

        val task = object: TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's background thread, and views may only be changed
                // on the main thread, so the update is posted to the main looper.
                Handler(Looper.getMainLooper()).post {
                    if (animated)
                        mTimerViewPager.update()
                    else
                        updateViewValue()
                }
            }
        }
        mTimer!!.scheduleAtFixedRate(task, startTimestamp, 1000L)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mResumeOnAttach && mStatus == Status.STARTED && mTimer == null) {
            timerSchedule(1000 - ((System.currentTimeMillis() - mStartedAt) % 1000))
        }
        mResumeOnAttach = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
            mResumeOnAttach = true
        }
    }

    fun setElapsed(elapsed: Long) {
        // setElapsed(0) while paused resets the timer to STOPPED, so the display shows 00:00:00
        // and start is accepted again.
        if(elapsed == 0L && mStatus == Status.PAUSED) {
            mStatus = Status.STOPPED
        }

        mElapsed = elapsed
        
        // The origin is recomputed only while PAUSED; while STARTED, mStartedAt and the displayed
        // time stay as they were.
        if(mStatus == Status.PAUSED) {
            mStartedAt = System.currentTimeMillis() - mElapsed

            if(animated) {
                mAdapter?.startMillis = mStartedAt
            }
        }

        if(animated) {
            mAdapter?.notifyDataSetChanged()
            mTimerViewPager.skipFrame()
        } else {
            updateViewValue()
        }
    }

    fun getStartedAtMillis() = mStartedAt
    fun getElapsedMillis() = mElapsed
    fun getElapsedSeconds() = mElapsed / 1000

    fun getStatus() = mStatus

    /**
     * Sets the status directly, without the checks that start, pause and resume make.
     */
    fun setStatus(status: Status) {
        mStatus = status
    }

    private fun updateViewValue() {
        // For example, 3725 s gives 3725/3600 = 1 hour, a remainder of 125 s, 125/60 = 2 minutes
        // and 125-120 = 5 s, so the text is "01:02:05".
        val elapsed = if(mStatus == Status.STOPPED) 0 else ((System.currentTimeMillis() - mStartedAt) / 1000).toInt()
        mStaticTimer.text = String.format("%02d:%02d:%02d", elapsed / 3600, ((elapsed - ((elapsed / 3600) * 3600)) / 60), (elapsed - ((elapsed / 3600) * 3600) - ((elapsed - ((elapsed / 3600) * 3600)) / 60) * 60))
    }

    enum class Status {
        STOPPED, STARTED, PAUSED
    }
}
