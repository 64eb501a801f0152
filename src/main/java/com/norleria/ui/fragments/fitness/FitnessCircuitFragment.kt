/*
 * Runs a paged fitness circuit whose pages can be advanced by voice. When the view model delivers
 * a circuit, it builds a ViewPager2 with a custom page transformer and adapter, then keeps a
 * progress bar, a top label and neighbouring pages in step with the selected page. The adapter
 * asks to listen for a page, the fragment acts as the SpeechRecognizer listener, and a spoken
 * keyword moves to the next page. On failed recognition it either retries after a pause or speaks
 * a prompt through TextToSpeech and then listens again. currentSelectedPage and
 * lastSpeechRequestPage are shared between the pager callback and the recognition callbacks.
 */
package com.norleria.ui.fragments.fitness

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.norleria.business.logic.fitness.FitnessCircuitViewModel
import com.norleria.business.screens.fitness.FitnessCircuitScreen
import com.norleria.commons.delayMillis
import com.norleria.ui.R
import com.norleria.ui.adapters.fitness.FitnessCircuitAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.other.FitnessCircuitTransformer
import com.norleria.ui.utils.styling.blackStatusBar
import com.norleria.ui.views.autofit.AppCompatAutofitTextView

import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

import org.koin.androidx.viewmodel.ext.android.viewModel

class FitnessCircuitFragment : AbsFragment<FitnessCircuitScreen, FitnessCircuitViewModel>(), RecognitionListener {

    override val vm by viewModel<FitnessCircuitViewModel>()

    override val layout: Int
        get() = R.layout.fragment_fitness_circuit

    /**
     * Set to null by the init callback when the engine reports ERROR; didNotRecognize then skips
     * speaking and listens again at once.
     */
    private var tts: TextToSpeech? = null
    private var speechIntent: Intent? = null
    /**
     * Created on the first recognizeVoice call and reused afterwards; it stays null when
     * recognition is unavailable or RECORD_AUDIO is not granted, so every startListening call does
     * nothing.
     */
    var speechRecognizer: SpeechRecognizer? = null

    var currentSelectedPage: Int = 0
    /**
     * The page the adapter last asked to listen on; a timeout retry happens only while it still
     * equals currentSelectedPage.
     */
    var lastSpeechRequestPage = 0

    private fun getChangedScreenFromPreviousSpeechRequest() = lastSpeechRequestPage != currentSelectedPage

    /**
     * Set in onPause when the selected page was listening, so that onResume listens again.
     */
    private var listenOnResume = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState).apply { appCompatActivity.blackStatusBar() }
    }

    override fun onStart() {
        super.onStart()
        requireView().findViewById<AppCompatImageView>(R.id.iv_fitness_circuit_back).setOnClickListener { vm.close() }
        // A new engine is created on every onStart.
        tts = TextToSpeech(requireContext()) { status -> if (status == TextToSpeech.ERROR) tts = null }
        // Only the first delivery builds the pager, because later deliveries see an adapter
        // already set and do nothing.
        vm.circuitChanged = { circuit, quarter, fitnessType ->
            if (view?.findViewById<ViewPager2>(R.id.vp_fitness_circuit)?.adapter == null) {
                // Setup is deferred by 100 ms, and the root height read afterwards becomes the
                // transformer's maxLength.
                delayMillis(100) {
                    val maxLength = requireView().findViewById<ConstraintLayout>(R.id.cl_root).height.toFloat()
                    // Keeps two pages on each side of the current one bound.
                    view?.findViewById<ViewPager2>(R.id.vp_fitness_circuit)?.offscreenPageLimit = 2
                    view?.findViewById<ViewPager2>(R.id.vp_fitness_circuit)?.setPageTransformer(FitnessCircuitTransformer(maxLength))
                    // ViewPager2 keeps its inner RecyclerView private; the adapter needs direct access to it
                    val field = ViewPager2::class.java.getDeclaredField("mRecyclerView").also { it.isAccessible = true }
                    // The safe cast gives the adapter a null recyclerView if the field does not
                    // hold a RecyclerView.
                    val recyclerView = field.get(view?.findViewById<ViewPager2>(R.id.vp_fitness_circuit)) as? RecyclerView
                    // The adapter's skip action advances one page with animation.
                    // listenFitnessVoice records the requesting page before it starts recognition.
                    val adapter = FitnessCircuitAdapter(
                        recyclerView = recyclerView,
                        items = circuit,
                        actions = vm,
                        quarter = quarter,
                        fitnessType = fitnessType,
                        speechRecognizingAvailable = speechRecognitionAvailable(),
                        nextAction = { view?.findViewById<ViewPager2>(R.id.vp_fitness_circuit)?.setCurrentItem(view?.findViewById<ViewPager2>(R.id.vp_fitness_circuit)?.currentItem?.inc() ?: 0, true) },
                        voiceRecognition = {
                            lastSpeechRequestPage = it
                            recognizeVoice()
                        }
                    )
                    view?.findViewById<ViewPager2>(R.id.vp_fitness_circuit)?.adapter = adapter
                    view?.findViewById<ViewPager2>(R.id.vp_fitness_circuit)?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // Listening stops only on a real page change, so a repeated selection
                            // of the same page keeps the session running.
                            if (currentSelectedPage != position)
                                speechRecognizer?.stopListening()
                            currentSelectedPage = position
                            adapter.currentSelectedItem = position
                            // Progress covers only interior pages. With 7 pages, positions 1 to 5
                            // map over a denominator of 5, so position 3 gives 60 and position 5
                            // gives 100. With 2 or fewer pages the range is empty, so no division
                            // by zero happens.
                            if (position in 1 until circuit.size - 1) {
                                val progress = ((position.toFloat() / (circuit.size - 2).toFloat()) * 100.0f)
                                    .roundToInt()
                                    .coerceIn(0, 100)
                                // The animated setProgress overload exists from API 24 on.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                    view?.findViewById<ProgressBar>(R.id.pb_fitness_circuit)?.setProgress(progress, true)
                                else
                                    view?.findViewById<ProgressBar>(R.id.pb_fitness_circuit)?.setProgress(progress)
                            }
                            when {
                                // On the last page the label fades out if it is fully shown; on
                                // any other page it fades in only if it is fully hidden. A label
                                // caught mid-fade matches neither branch.
                                position == circuit.size - 1 && view?.findViewById<AppCompatAutofitTextView>(R.id.tv_fitness_circuit_up)?.alpha == 1.0f ->
                                    view?.findViewById<AppCompatAutofitTextView>(R.id.tv_fitness_circuit_up)?.animate()?.alpha(0.0f)?.setDuration(100)?.start()
                                view?.findViewById<AppCompatAutofitTextView>(R.id.tv_fitness_circuit_up)?.alpha == 0.0f ->
                                    view?.findViewById<AppCompatAutofitTextView>(R.id.tv_fitness_circuit_up)?.animate()?.alpha(1.0f)?.setDuration(100)?.start()
                            }
                            // Posted so the rebinds run after this selection pass. The selected
                            // page and its in-range neighbours are rebound against the new
                            // currentSelectedItem.
                            view?.post {
                                adapter.notifyItemChanged(position)
                                if (position > 0)
                                    adapter.notifyItemChanged(position - 1)
                                if (position < circuit.size - 1)
                                    adapter.notifyItemChanged(position + 1)
                            }
                        }
                    })
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Listening stops here, and onResume starts it again when the selected page was listening.
        listenOnResume = speechRecognizer != null && !getChangedScreenFromPreviousSpeechRequest()
        speechRecognizer?.stopListening()
        (view?.findViewById<ViewPager2>(R.id.vp_fitness_circuit)?.adapter as? FitnessCircuitAdapter)?.pause()
    }

    override fun onResume() {
        super.onResume()
        (view?.findViewById<ViewPager2>(R.id.vp_fitness_circuit)?.adapter as? FitnessCircuitAdapter)?.resume()
        if (listenOnResume) {
            listenOnResume = false
            recognizeVoice()
        }
    }

    override fun onStop() {
        speechRecognizer?.destroy()
        speechRecognizer = null
        tts?.shutdown()
        tts = null
        super.onStop()
    }

    override fun onReadyForSpeech(params: Bundle?) {
       // Shows the voice prompt text while the recognizer is ready, and onEndOfSpeech puts the
       // normal text back.
       view?.findViewById<AppCompatAutofitTextView>(R.id.tv_fitness_circuit_up)?.setText(R.string.im_fitness_circuit_top_voice)
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    override fun onEndOfSpeech() {
        view?.findViewById<AppCompatAutofitTextView>(R.id.tv_fitness_circuit_up)?.setText(R.string.im_fitness_circuit_top)
    }

    override fun onError(error: Int) {
        // Callbacks that arrive after the fragment stops being visible are ignored.
        if (!isVisible) return
        println(error)
        // Only timeout and no-match are handled; any other error ends the session with the label
        // unchanged.
        when (error) {
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT,
            SpeechRecognizer.ERROR_NO_MATCH -> {
                // A listen requested on page 2 that times out while page 2 is still selected
                // retries after one second. If the user has moved to page 3, the label is restored
                // and no retry happens.
                if (!getChangedScreenFromPreviousSpeechRequest()) {
                    delayMillis(1000) {
                        if (isResumed) recognizeVoice()
                    }
                } else {
                    view?.findViewById<AppCompatAutofitTextView>(R.id.tv_fitness_circuit_up)?.setText(R.string.im_fitness_circuit_top)
                }
            }
        }
    }

    override fun onResults(results: Bundle?) {
        if (!isVisible) return
        // Each candidate is split on single spaces. If any word exactly equals an entry of
        // im_fitness_voice_words, the pager advances. A null bundle, a null list or no matching
        // word all lead to the spoken prompt and a new listen.
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.let { matches ->
            if (matches.any {
                        it.split(" ").any {
                            resources.getStringArray(R.array.im_fitness_voice_words).toList().contains(it)
                        }
                    }) {
                // Moves to currentItem + 1; when the pager view is gone the call chain does
                // nothing.
                view?.findViewById<ViewPager2>(R.id.vp_fitness_circuit)?.setCurrentItem(view?.findViewById<ViewPager2>(R.id.vp_fitness_circuit)?.currentItem?.inc() ?: 0, true)
            } else didNotRecognize()
        } ?: didNotRecognize()
    }

    override fun onPartialResults(partialResults: Bundle?) {
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
    }

    internal fun recognizeVoice() {
        // Callers include delayed tasks and TTS progress callbacks, so the work is moved onto the
        // UI thread.
        activity?.runOnUiThread {
            context?.let { context ->
                if (speechRecognizer == null) {
                    if (speechRecognitionAvailable()) {
                        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
                        speechRecognizer?.setRecognitionListener(this)
                        speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        speechIntent?.apply {
                            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)
                            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 10000L)
                        }
                    }
                }
                // When recognition is unavailable the recognizer is still null here, so nothing
                // starts.
                speechRecognizer?.startListening(speechIntent)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun didNotRecognize() {
        // QUEUE_FLUSH drops any speech still pending. The listener set next restarts listening
        // whether the utterance finishes or fails.
        tts?.speak(getString(R.string.im_fitness_voice_unrecognized), TextToSpeech.QUEUE_FLUSH, null, "zero")
        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onDone(utteranceId: String?) {
                recognizeVoice()
            }

            override fun onError(utteranceId: String?) {
                recognizeVoice()
            }

            override fun onStart(utteranceId: String?) {
            }
        })
        // With no TTS engine, no utterance callback will come, so listening restarts directly.
        if (tts == null) recognizeVoice() // TTS not available, skip this step.
    }

    /**
     * Requires both a recognition service and the RECORD_AUDIO grant. The adapter receives this
     * value once, when it is built.
     */
    internal fun speechRecognitionAvailable(): Boolean = SpeechRecognizer.isRecognitionAvailable(requireContext()) && requireContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
}
