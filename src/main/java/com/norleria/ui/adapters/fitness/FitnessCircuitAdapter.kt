/*
 * Drives a paged fitness circuit in a RecyclerView, turning each element into one of four pages:
 * begin, exercise, rest or end. getItemViewType picks the page and onCreateViewHolder builds it. A
 * page acts only while its adapter position equals currentSelectedItem, which the caller moves;
 * that check gates auto-advance through nextAction, speech prompts through voiceRecognition, and
 * video playback. Exercise pages load a local MP4 and use a background Timer whose ticks are
 * posted back to the UI thread. The Timer first plays the video once with sound, then loops a
 * range of seconds muted. The adapter-level pause and resume reach only the selected holder,
 * through the RecyclerView.
 */
package com.norleria.ui.adapters.fitness

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.norleria.business.actions.fitness.FitnessCircuitActions
import com.norleria.commons.getActivity
import com.norleria.commons.delayMillis
import com.norleria.data.UserState
import com.norleria.models.domain.fitness.Exercise
import com.norleria.models.domain.fitness.FitnessCircuitBeginElement
import com.norleria.models.domain.fitness.FitnessCircuitElement
import com.norleria.models.domain.fitness.FitnessCircuitEndElement
import com.norleria.models.domain.fitness.FitnessCircuitExerciseElement
import com.norleria.models.domain.fitness.Quarter
import com.norleria.models.enums.ExerciseType
import com.norleria.models.enums.FitnessType
import com.norleria.models.enums.UserStatus
import com.norleria.ui.R
import com.norleria.ui.resources.fitness.FitnessQuarterResources
import com.norleria.ui.views.autofit.AppCompatAutofitTextView
import com.norleria.ui.views.scroll.ImNestedScrollView
import java.io.File
import java.util.Timer
import java.util.TimerTask

class FitnessCircuitAdapter(
    private val recyclerView: RecyclerView?,
    private val items: List<FitnessCircuitElement>,
    private val actions: FitnessCircuitActions,
    private val quarter: Quarter,
    private val fitnessType: FitnessType,
    private val speechRecognizingAvailable: Boolean,
    private val nextAction: () -> Unit,
    private val voiceRecognition: (Int) -> Unit
) : RecyclerView.Adapter<FitnessCircuitAdapter.CircuitViewHolder>() {

    /**
     * The values setMode accepts for an exercise page.
     */
    companion object {
        const val MODE_NORMAL: Int = 0
        const val MODE_LOOP_RANGE: Int = 1
    }

    /**
     * The position of the page the user is on, set from outside. Holders compare their
     * adapterPosition against it before starting video, advancing or prompting speech, so pages
     * off screen stay passive.
     */
    var currentSelectedItem = 0

    /**
     * Base for the four page holders. pause and resume let the adapter control the selected page
     * without knowing its kind.
     */
    abstract inner class CircuitViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        init {
            // RecyclerView will not reuse these holders for other positions, so the timers,
            // listeners and players a holder starts stay tied to a single page.
            setIsRecyclable(false)
        }

        abstract fun pause()

        abstract fun resume()

        /**
         * Loads the raw resource vd_fake into a muted player that repeats forever. Playback starts
         * only if this holder is the selected page; otherwise the video is only prepared.
         */
        protected fun fakeVideo(videoView: VideoView) {
            videoView.setVideoURI(RawResourceDataSource.buildRawResourceUri(R.raw.vd_fake))

            videoView.setRepeatMode(Player.REPEAT_MODE_ALL)
            videoView.setVolume(0f)

            if (adapterPosition == currentSelectedItem) {
                videoView.start()
            }
        }
    }

    /**
     * The viewType codes come from getItemViewType: 0 begin, 1 exercise, 2 rest. Any other value,
     * in practice 3, gives the end page.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircuitViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.item_fitness_circuit_begin, parent, false)
                CircuitBeginViewHolder(view)
            }

            2 -> {
                val view = inflater.inflate(R.layout.item_fitness_circuit_rest, parent, false)
                CircuitRestViewHolder(view)
            }

            1 -> {
                val view = inflater.inflate(R.layout.item_fitness_circuit_exercise, parent, false)
                CircuitExerciseViewHolder(view)
            }

            else -> {
                val view = inflater.inflate(R.layout.item_fitness_circuit_end, parent, false)
                CircuitEndViewHolder(view)
            }
        }
    }

    /**
     * The when expression has to be exhaustive, so FitnessCircuitElement has exactly these three
     * subtypes. An exercise element whose exercise type is anything other than
     * ExerciseType.Exercise is shown with the rest layout (code 2), not the exercise layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when (item) {
            is FitnessCircuitBeginElement -> 0
            is FitnessCircuitExerciseElement -> {
                if (item.exercise.type == ExerciseType.Exercise) {
                    1
                } else {
                    2
                }
            }
            is FitnessCircuitEndElement -> 3
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Dispatches on the holder's class rather than on the view type. Only the exercise holder
     * takes data from the item here; the rest holder reads the following item on its own.
     */
    override fun onBindViewHolder(holder: CircuitViewHolder, position: Int) {
        val item = items[position]

        if (holder is CircuitBeginViewHolder) {
            holder.bind()

            return
        }

        if (holder is CircuitRestViewHolder) {
            holder.bind()

            return
        }

        if (holder is CircuitEndViewHolder) {
            holder.bind()

            return
        }

        if (holder is CircuitExerciseViewHolder) {
            holder.bind((item as FitnessCircuitExerciseElement).exercise)

            return
        }
    }

    /**
     * Asks the RecyclerView for the holder at currentSelectedItem. Nothing happens if there is no
     * RecyclerView, or if that position has no holder laid out.
     */
    fun resume() {
        (recyclerView?.findViewHolderForAdapterPosition(currentSelectedItem) as? CircuitViewHolder)?.resume()
    }

    /**
     * Same lookup as resume. On exercise pages this pauses the video; on the other pages it does
     * nothing.
     */
    fun pause() {
        (recyclerView?.findViewHolderForAdapterPosition(currentSelectedItem) as? CircuitViewHolder)?.pause()
    }

    inner class CircuitBeginViewHolder(itemView: View) : CircuitViewHolder(itemView) {
        override fun pause() {

        }

        override fun resume() {

        }

        /**
         * Tints the background for the fitness type and quarter, then hooks advancing to the
         * countdown animation's end. The muted background video starts only when this page is
         * selected.
         */
        fun bind() {
            val resources = getStyleFromFitnessType()

            itemView.findViewById<AppCompatImageView>(R.id.iv_fitness_circuit_begin_background)
                .setBackgroundColor(itemView.resources.getColor(resources.colorRes, null))

            val lavFitnessCircuitBeginCounter =
                itemView.findViewById<LottieAnimationView>(R.id.lav_fitness_circuit_begin_counter)

            lavFitnessCircuitBeginCounter.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    // The animation may end after the user has moved to another page. The position
                    // check keeps nextAction from firing for a page that is no longer shown.
                    if (adapterPosition == currentSelectedItem) {
                        nextAction.invoke()
                    }
                }
            })

            val vvFitnessCircuitBeginFakeVideo =
                itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_begin_fake_video)

            fakeVideo(vvFitnessCircuitBeginFakeVideo)
        }
    }

    inner class CircuitEndViewHolder(itemView: View) :
        CircuitViewHolder(itemView) {

        override fun pause() {

        }

        override fun resume() {

        }

        /**
         * Tints the background like the other pages. The back text hands control to
         * actions.returnToFitnessCourse.
         */
        fun bind() {
            val resources = getStyleFromFitnessType()

            itemView.findViewById<AppCompatImageView>(R.id.iv_fitness_circuit_end_background)
                .setBackgroundColor(itemView.resources.getColor(resources.colorRes, null))

            itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_end_back)
                .setOnClickListener {
                    this@FitnessCircuitAdapter.actions.returnToFitnessCourse()
                }

            val vvFitnessCircuitEndFakeVideo =
                itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_end_fake_video)

            fakeVideo(vvFitnessCircuitEndFakeVideo)
        }
    }

    inner class CircuitRestViewHolder(itemView: View) :
        CircuitViewHolder(itemView) {

        override fun pause() {

        }

        override fun resume() {

        }

        /**
         * Shows either the voice prompt or the manual-continue views, depending on
         * speechRecognizingAvailable, and previews the exercise that comes next.
         */
        fun bind() {
            // After a one-second delay, speech recognition is requested only if this page is still
            // the selected one. A rest page swiped past within that second asks for nothing.
            delayMillis(1000) {
                if (adapterPosition == currentSelectedItem) {
                    voiceRecognition.invoke(adapterPosition)
                }
            }

            if (speechRecognizingAvailable) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_rest_message).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.iv_fitness_circuit_rest_voice).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_rest_voice).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_rest_manual).visibility =
                    View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_rest_manual_desc).visibility =
                    View.GONE
                itemView.findViewById<LottieAnimationView>(R.id.lav_fitness_circuit_rest_manual).visibility =
                    View.GONE
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_rest_message).visibility =
                    View.GONE
                itemView.findViewById<AppCompatImageView>(R.id.iv_fitness_circuit_rest_voice).visibility =
                    View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_rest_voice).visibility =
                    View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_rest_manual).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_rest_manual_desc).visibility =
                    View.VISIBLE
                itemView.findViewById<LottieAnimationView>(R.id.lav_fitness_circuit_rest_manual).visibility =
                    View.VISIBLE
            }

            // Expects the element after a rest to be an exercise element. Its title, repetitions
            // text and repeat count fill the "next" preview.
            val exercise = (items[adapterPosition + 1] as FitnessCircuitExerciseElement).exercise
            val resources = getStyleFromFitnessType()

            itemView.findViewById<AppCompatImageView>(R.id.iv_fitness_circuit_rest_background)
                .setBackgroundColor(itemView.resources.getColor(resources.colorRes, null))

            itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_rest_next_title).text =
                exercise.title
            itemView.findViewById<AppCompatAutofitTextView>(R.id.tv_fitness_circuit_rest_repetitions_desc).text =
                exercise.repetitionsDescription
            itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_rest_repetitions_value).text =
                exercise.repeats.toString()

            val vvFitnessCircuitRestFakeVideo =
                itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_rest_fake_video)

            fakeVideo(vvFitnessCircuitRestFakeVideo)
        }
    }

    inner class CircuitExerciseViewHolder(itemView: View) :
        CircuitViewHolder(itemView) {
        /**
         * Holds -1 until setMode is first called, then MODE_NORMAL or MODE_LOOP_RANGE.
         */
        private var mode: Int = -1
        /**
         * Seconds into the video, taken from the exercise's repeatFromSeconds and repeatToSeconds.
         * A last value of 0 means the video does not switch to looping after it plays once.
         */
        private var timeRange: IntRange = IntRange(0, 0)
        /**
         * The Timer that drives the current mode. Each setMode cancels the previous one before it
         * creates a new one.
         */
        private var loopTimer: Timer? = null
        /**
         * Wall-clock milliseconds at which the span the timer is measuring began.
         */
        private var startTime: Long = 0

        /**
         * Acts only on the video. The mode timer keeps ticking; in normal mode its isPlaying check
         * resets startTime for as long as the video stays paused.
         */
        override fun pause() {
            itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video).pause()
        }

        override fun resume() {
            itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video).start()
        }

        // MODE_NORMAL plays the whole video once, MODE_LOOP_RANGE then loops the repetition range muted
        fun setMode(mode: Int) {
            // The mode is stored at once, but the work for it is posted to the UI thread, so it
            // runs after the current message finishes.
            this.mode = mode

            when (mode) {
                // Plays from the current position with sound. A 16 ms tick, first run one second
                // after start, watches for the end of the video.
                MODE_NORMAL -> {
                    itemView.post {
                        loopTimer?.cancel()
                        loopTimer = null

                        itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video)
                            .setVolume(1f)

                        startTime = System.currentTimeMillis()

                        itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video).start()
                        // TimerTask.run executes on the Timer's own thread. Each tick therefore
                        // posts its work back to itemView so that it reads and controls the
                        // VideoView on the UI thread.
                        loopTimer = Timer(false).apply {
                            schedule(object : TimerTask() {
                                override fun run() {
                                    itemView.post {
                                        // Fires once the elapsed time comes within 64 ms of the
                                        // duration. For a 30000 ms video that is at 29936 ms of
                                        // elapsed time.
                                        if (System.currentTimeMillis() - startTime >= itemView.findViewById<VideoView>(
                                                R.id.vv_fitness_circuit_exercise_video
                                            ).duration - 64L
                                        ) {
                                            if (timeRange.last != 0) {
                                                itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video)
                                                    .pause()

                                                // The switch to loop mode is itself posted, so it
                                                // runs after this tick sets loopTimer to null. The
                                                // new loop timer is therefore not cleared.
                                                setMode(MODE_LOOP_RANGE)
                                            }

                                            // Prompts speech once the video has played through,
                                            // but only if this page is selected. It happens
                                            // whether or not the loop follows.
                                            if (adapterPosition == currentSelectedItem) {
                                                voiceRecognition.invoke(adapterPosition)
                                            }

                                            // Here cancel refers to this TimerTask, so the end
                                            // check runs only once per normal play.
                                            cancel()
                                            this@apply.cancel()
                                            loopTimer = null
                                        }

                                        // While the video is not playing, for example when it is
                                        // paused or still preparing, the start mark is moved so
                                        // that the elapsed time matches the video's position.
                                        if (!itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video).isPlaying) {
                                            startTime = System.currentTimeMillis() - itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video).currentPosition
                                        }
                                    }
                                }
                            }, 1000L, 16L)
                        }
                    }
                }
                // Mutes the video and plays only the timeRange span, seeking back to its start
                // each time the span has passed.
                MODE_LOOP_RANGE -> {
                    itemView.post {
                        loopTimer?.cancel()
                        loopTimer = null
                        itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video)
                            .setVolume(0f)
                        startTime = System.currentTimeMillis()
                        itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video)
                            .seekTo(timeRange.first * 1000L)

                        itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video).start()
                        loopTimer = Timer(false).apply {
                            schedule(object : TimerTask() {
                                override fun run() {
                                    itemView.post {
                                        // For a range of 5..12 seconds the threshold is 7000 − 64
                                        // = 6936 ms. After that the mark resets and the video
                                        // jumps back to 5000 ms.
                                        if (System.currentTimeMillis() - startTime >= (timeRange.last - timeRange.first) * 1000L - 64L) {
                                            startTime = System.currentTimeMillis()

                                            itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video)
                                                .seekTo(timeRange.first * 1000L)
                                        }

                                        // The loop stops itself once the user leaves this page. It
                                        // pauses the video and cancels this task, so an off-screen
                                        // page keeps no playback running.
                                        if (adapterPosition != currentSelectedItem) {
                                            itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video)
                                                .pause()
                                            cancel()
                                            this@apply.cancel()
                                        }
                                    }
                                }
                            }, 1000L, 16L)
                        }
                    }
                }
            }
        }

        /**
         * Fills the page from the exercise, points the player at a file under the app's filesDir,
         * and starts playback only for the selected page. It also wires the description and repeat
         * controls.
         */
        fun bind(exercise: Exercise) {
            timeRange = IntRange(exercise.repeatFromSeconds, exercise.repeatToSeconds)

            var videoFile: File

            // An id of -100 marks the warm-up element
            if (exercise.id == -100L) {
                itemView.findViewById<View>(R.id.v_fitness_circuit_exercise_repetitions).visibility =
                    View.INVISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_exercise_repetitions).visibility =
                    View.INVISIBLE
                itemView.findViewById<AppCompatAutofitTextView>(R.id.tv_fitness_circuit_exercise_repetitions_desc).visibility =
                    View.INVISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.iv_fitness_circuit_exercise_repetitions).visibility =
                    View.INVISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_exercise_repetitions_value).visibility =
                    View.INVISIBLE

                // The warm-up video file is chosen by the user's current status from UserState,
                // not by the exercise.
                val urlSuffix = when (UserState.get()) {
                    UserStatus.Fertility -> ""
                    UserStatus.Pregnancy -> "pregnancy"
                    UserStatus.PostPartum -> "post_partum"
                }

                itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_exercise)
                    .setText(R.string.im_fitness_warmup)

                videoFile = File(itemView.context.filesDir, "fitness/warmup_$urlSuffix.mp4")
            } else {
                itemView.findViewById<View>(R.id.v_fitness_circuit_exercise_repetitions).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_exercise_repetitions).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatAutofitTextView>(R.id.tv_fitness_circuit_exercise_repetitions_desc).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.iv_fitness_circuit_exercise_repetitions).visibility =
                    View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_exercise_repetitions_value).visibility =
                    View.VISIBLE

                itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_exercise).text =
                    itemView.resources.getString(
                        R.string.im_fitness_exercise_number, exercise.order
                    )

                // Any other exercise plays the file named after its id, inside the fitness folder.
                videoFile = File(itemView.context.filesDir, "fitness/exercise_${exercise.id}.mp4")
            }

            itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video)
                .setVideoURI(Uri.fromFile(videoFile))

            // The selected page starts normal mode after 250 ms. Other pages stop their player, so
            // only one exercise video runs at a time.
            if (adapterPosition == currentSelectedItem) {
                delayMillis(250) {
                    setMode(MODE_NORMAL)
                }
            } else {
                itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video)
                    .stopPlayback()
            }

            itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_exercise_description_value).text =
                exercise.description

            itemView.findViewById<AppCompatImageView>(R.id.iv_fitness_circuit_exercise_description)
                .setOnClickListener {
                    toggleDescription();
                }

            itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_exercise_description)
                .setOnClickListener {
                    toggleDescription();
                }

            itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_exercise_repeat)
                .setOnClickListener {
                    restartVideo()
                }

            itemView.findViewById<AppCompatImageView>(R.id.iv_fitness_circuit_exercise_repeat)
                .setOnClickListener {
                    restartVideo()
                }

            itemView.findViewById<AppCompatAutofitTextView>(R.id.tv_fitness_circuit_exercise_title).text =
                exercise.title

            itemView.findViewById<AppCompatAutofitTextView>(R.id.tv_fitness_circuit_exercise_repetitions_desc).text =
                exercise.repetitionsDescription

            itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_exercise_repetitions_value).text =
                exercise.repeats.toString()

        }

        /**
         * Fades the description panel out only if it is fully shown. It does the same work as the
         * first branch of toggleDescription and does nothing when the panel is already hidden.
         */
        private fun hideDescription() {
            val descriptionScrollView =
                itemView.findViewById<ImNestedScrollView>(R.id.v_fitness_circuit_exercise_description)

            // The shown state is recognised by alpha being exactly 0.9f, the value the show
            // animation ends on. Any other alpha counts as hidden.
            if (descriptionScrollView.alpha == 0.9f) {
                descriptionScrollView
                    .animate()
                    .withStartAction {
                        val descriptionIcon: ImageView =
                            itemView.findViewById<AppCompatImageView>(R.id.iv_fitness_circuit_exercise_description)
                        val hostActivity = getActivity(descriptionIcon.context)

                        // The icon is swapped only while the host activity is alive, so no image
                        // load starts for an activity that is finishing or destroyed.
                        if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                            hostActivity.runOnUiThread {
                                // A CENTER_CROP icon keeps its scale type; any other is set to
                                // CENTER_INSIDE before the new drawable loads.
                                if (descriptionIcon.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                    descriptionIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                }

                                val requestBuilder = Glide.with(descriptionIcon)
                                    .load(R.drawable.ic_exercise_text_description_icon)

                                // The Glide request is built first and applied to the icon in a
                                // later post, so it attaches after any pending layout of the icon.
                                descriptionIcon.post {
                                    requestBuilder.into(descriptionIcon)
                                }
                            }
                        }

                        itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_exercise_description)
                            .setText(R.string.im_fitness_text)

                        // Playback resumes as the panel starts to fade, so the video is visible
                        // again while the text disappears.
                        itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video)
                            .start()
                    }
                    .alpha(0f)
                    .setDuration(200)
                    .start()
            }

        }

        /**
         * Flips the description panel between hidden (alpha 0) and shown (alpha 0.9). The icon,
         * the label and video playback change at the start of each 200 ms fade.
         */
        private fun toggleDescription() {
            val descriptionScrollView =
                itemView.findViewById<ImNestedScrollView>(R.id.v_fitness_circuit_exercise_description)

            if (descriptionScrollView.alpha == 0.9f) {
                descriptionScrollView
                    .animate()
                    .withStartAction {
                        val descriptionIcon: ImageView =
                            itemView.findViewById<AppCompatImageView>(R.id.iv_fitness_circuit_exercise_description)
                        val hostActivity = getActivity(descriptionIcon.context)

                        if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                            hostActivity.runOnUiThread {
                                if (descriptionIcon.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                    descriptionIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                }

                                val requestBuilder = Glide.with(descriptionIcon)
                                    .load(R.drawable.ic_exercise_text_description_icon)

                                descriptionIcon.post {
                                    requestBuilder.into(descriptionIcon)
                                }
                            }
                        }

                        itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_exercise_description)
                            .setText(R.string.im_fitness_text)

                        itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video)
                            .start()
                    }
                    .alpha(0f)
                    .setDuration(200)
                    .start()
            } else {
                // Showing the panel switches the icon to the video drawable and the label to
                // im_fitness_video, and pauses the video beneath the text.
                descriptionScrollView
                    .animate()
                    .withStartAction {
                        val descriptionIcon: ImageView =
                            itemView.findViewById<AppCompatImageView>(R.id.iv_fitness_circuit_exercise_description)
                        val hostActivity = getActivity(descriptionIcon.context)

                        if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                            hostActivity.runOnUiThread {
                                if (descriptionIcon.scaleType != ImageView.ScaleType.CENTER_CROP) {
                                    descriptionIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                }

                                val requestBuilder = Glide.with(descriptionIcon)
                                    .load(R.drawable.ic_exercise_video_description_icon)

                                descriptionIcon.post {
                                    requestBuilder.into(descriptionIcon)
                                }
                            }
                        }

                        itemView.findViewById<AppCompatTextView>(R.id.tv_fitness_circuit_exercise_description)
                            .setText(R.string.im_fitness_video)

                        itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video)
                            .pause()
                    }
                    .alpha(0.9f)
                    .setDuration(200)
                    .start()
            }

        }

        /**
         * Closes the description if it is open and plays the whole video again with sound from the
         * start.
         */
        private fun restartVideo() {
            hideDescription();

            startTime = System.currentTimeMillis()

            // setMode posts its start, so the seek to zero below runs first. The video restarts
            // from the beginning, and normal mode sets startTime again when its posted block runs.
            setMode(MODE_NORMAL)
            itemView.findViewById<VideoView>(R.id.vv_fitness_circuit_exercise_video).seekTo(0L)
        }
    }

    /**
     * Chooses the background style. Pregnancy and Unknown use the quarter's quarter value;
     * PostPartum uses the step number that Quarter takes from its name.
     */
    private fun getStyleFromFitnessType(): FitnessQuarterResources = when (fitnessType) {
        FitnessType.Pregnancy, FitnessType.Unknown -> {
            FitnessQuarterResources.ofQuarter(quarter.quarter)
        }
        FitnessType.PostPartum -> {
            FitnessQuarterResources.ofLevel(quarter.getStepNumberFromName())
        }
    }
}
