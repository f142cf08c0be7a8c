/*
 * Shows one cross-promotion at a time and cycles through them on per-slot countdowns kept in
 * shared preferences. Promotions from the view model are stored as JSON with their full durations;
 * loadPromotions reads the list back with the seconds left per slot, fills the view from the first
 * slot that still has time and starts a PromotionTimer on it. Each tick stores the seconds left
 * through setRemainingTimes. When a slot runs out it is zeroed and the next slot is loaded; after
 * the last one the full durations are put back, unless they already are, and the cycle restarts.
 */
package cross

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velnonor.moneymaker.data.model.CrossPromotions
import com.social.takar_machine.databinding.FragmentCrossBinding
import com.velnonor.moneymaker.ui.cross.CrossViewModel
import state.ObserverWrapper
import app.data.prefs.PreferenceManager
import app.dialog.ItemClickListener
import com.social.takar_machine.R

class CrossFragment : BaseCrossFragment() {
    private var binding : FragmentCrossBinding? = null
    private var listener : Listener? = null
    /**
     * Must be set before onViewCreated runs; the observers, loadPromotions and both timer
     * callbacks read and write the stored lists through it.
     */
    lateinit var sharedPref : PreferenceManager
    /**
     * Seconds left per promotion slot, indexed like the stored promotion list; replaced on each
     * loadPromotions and updated in place by the running PromotionTimer.
     */
    private lateinit var remainingTimes : MutableList<Long>
    private val viewModel : CrossViewModel by viewModels()
    /**
     * The only countdown kept; loadPromotions cancels it before starting a new one, so at most one
     * slot counts down.
     */
    private var timer : CountDownTimer? = null

    interface Listener {
        fun onPromotionSelected()
    }

    /**
     * Inner so it can change the fragment's remainingTimes and reach sharedPref; position is the
     * slot being counted down.
     */
    private inner class PromotionTimer(millis : Long, private val position : Int) : CountDownTimer(millis, 1000) {
        override fun onFinish() {
            // Zeroed and stored so the next load skips this slot. With stored times [0, 30, 0],
            // finishing slot 1 leaves [0, 0, 0]; 1 is not the last index, so loadPromotions runs,
            // finds no time left and reaches restoreRemainingTimes through the last slot.
            remainingTimes[position] = 0
            sharedPref.setRemainingTimes(Gson().toJson(remainingTimes))
            when {
                position == remainingTimes.size - 1 -> {
                    restoreRemainingTimes()
                }
                else -> {
                    loadPromotions()
                }
            }
        }

        override fun onTick(remainingTime : Long) {
            // Whole seconds only: 29,500 ms left stores 29.
            remainingTimes[position] = remainingTime / 1000
            requireActivity().runOnUiThread {
                sharedPref.setRemainingTimes(Gson().toJson(remainingTimes))
            }
        }
    }

    /**
     * Gson reads the stored JSON into an ArrayList of Long through this token, so the result can
     * be held as a MutableList and written by index.
     */
    private val remainingTimesTypeToken = object : TypeToken<List<Long>>() {}.type

    override fun onAttach(context : Context) {
        super.onAttach(context)
        // The host activity is expected to implement Listener; if it does not, the cast error is
        // printed and recorded, and listener stays null.
        try {
            listener = activity as Listener
        } catch(cce : ClassCastException) {
            cce.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(cce)
        }
    }

    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View {
        // binding is non-null only from here until onDestroyView; the observers use binding!! and
        // rely on viewLifecycleOwner to stop them before it is cleared.
        binding = FragmentCrossBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelTimer()
        binding = null
        listener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
        binding = null
        listener = null
    }

    override fun onPause() {
        super.onPause()
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        timer?.start()
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        // True hides the buy button behind the progress bar; false swaps them back.
        viewModel.loading.observe(viewLifecycleOwner, ObserverWrapper { isLoading ->
            when {
                isLoading -> {
                    binding!!.progressBar.visibility = View.VISIBLE
                    binding!!.buyButtonId.visibility = View.GONE
                }
                else -> {
                    binding!!.progressBar.visibility = View.GONE
                    binding!!.buyButtonId.visibility = View.VISIBLE
                }
            }
        })
        viewModel.promotions.observe(viewLifecycleOwner, ObserverWrapper { promotions ->
            // Stored where loadPromotions and restoreRemainingTimes read them; each duration is
            // the promotion's full time. The countdowns on this device restart only when the
            // durations change.
            val remainingTimeList = Gson().toJson(promotions.map { it.duration })
            if (remainingTimeList != sharedPref.preferences.getString("CROSS_PROMOTION_REMAINING_TIME_LIST", null)) {
                sharedPref.setRemainingTimes(remainingTimeList)
            }
            // Written after the comparison above; storing the durations first would make them
            // always match, and the countdowns would never restart.
            sharedPref.preferences.edit()
                .putString("CROSS_PROMOTION_LIST", Gson().toJson(promotions))
                .putString("CROSS_PROMOTION_REMAINING_TIME_LIST", remainingTimeList)
                .apply()
        })
        // Sent after the promotions were stored, so the view is rebuilt from them.
        viewModel.result.observe(viewLifecycleOwner, ObserverWrapper { loadPromotions() })
        // A view built again (the tab was left and opened again) shows the stored promotions.
        loadPromotions()
    }

    private fun cancelTimer() {
        timer?.cancel()
    }

    /**
     * Puts the full durations back as the times left and loads again. If both strings are null
     * they also count as equal, so nothing is restored.
     */
    private fun restoreRemainingTimes() {
        // Times that are already the restored ones have no time left either: nothing to show.
        if (sharedPref.preferences.getString("CROSS_PROMOTION_REMAINING_TIME_LIST_IN_LOCAL", null) == sharedPref.preferences.getString("CROSS_PROMOTION_REMAINING_TIME_LIST", null)) return
        sharedPref.setRemainingTimes(sharedPref.preferences.getString("CROSS_PROMOTION_REMAINING_TIME_LIST", null))
        loadPromotions()
    }

    /**
     * Rebuilds the view from the stored lists. A missing or mismatched list makes a step throw;
     * the catch prints and records it instead of crashing the fragment.
     */
    private fun loadPromotions() {
        try {
            val remainingTimeListInLocalStr = sharedPref.preferences.getString("CROSS_PROMOTION_REMAINING_TIME_LIST_IN_LOCAL", null)
            remainingTimes = Gson().fromJson(remainingTimeListInLocalStr, remainingTimesTypeToken)
            val promotionListStr = sharedPref.preferences.getString("CROSS_PROMOTION_LIST", null)
            val promotions = Gson().fromJson(promotionListStr, CrossPromotions::class.java)
            cancelTimer()
            // The first slot with time left is shown and counted down, then the loop breaks. Times
            // [0, 45, 120] show slot 1 with a 45,000 ms timer.
            for ((position, promotion) in promotions.withIndex()) {
                val millis = remainingTimes[position] * 1000
                when {
                    millis > 0L -> {
                        binding!!.textTitle.text = promotion.title
                        binding!!.textDescription.text = promotion.description
                        binding!!.textDownloads.text = promotion.downloads
                        val requestManager = Glide.with(requireContext())
                        val requestBuilder = requestManager.load(promotion.image)
                        requestBuilder.into(binding!!.imageApp)
                        when {
                            promotion.rating > 0 -> {
                                binding!!.specialOfferText.visibility = View.GONE
                                binding!!.layoutRating.visibility = View.VISIBLE
                                // Every star empty first, so a previous promotion's stars do not stay.
                                for (star in listOf(binding!!.ratingBar1, binding!!.ratingBar2, binding!!.ratingBar3, binding!!.ratingBar4, binding!!.ratingBar5)) {
                                    star.setImageResource(R.drawable.ic_rating_empty)
                                }
                                // toInt drops the fraction: 4.7 fills four stars, and a rating
                                // above 0 but under 1 shows the rating row with every star empty.
                                val ratingBars = promotion.rating.toInt()
                                for (index in 1..ratingBars) {
                                    // Ratings over five fill all five stars; the when has no
                                    // branch for higher indexes.
                                    when (index) {
                                        1 -> setRatingStar(binding!!.ratingBar1)
                                        2 -> setRatingStar(binding!!.ratingBar2)
                                        3 -> setRatingStar(binding!!.ratingBar3)
                                        4 -> setRatingStar(binding!!.ratingBar4)
                                        5 -> setRatingStar(binding!!.ratingBar5)
                                    }
                                    when {
                                        index == ratingBars -> {
                                            break
                                        }
                                    }
                                }
                            }
                            else -> {
                                binding!!.specialOfferText.visibility = View.VISIBLE
                                binding!!.layoutRating.visibility = View.GONE
                            }
                        }
                        // The click handler gets this fragment and the promotion now shown.
                        binding!!.layoutClick.setOnClickListener(ItemClickListener(this, promotion))
                        timer = PromotionTimer(millis, position)
                        timer?.start()
                        break
                    }
                    // Reached only when no earlier slot had time left; then the stored times are
                    // restored and the load repeats, unless they were the restored ones.
                    position == remainingTimes.size - 1 -> {
                        restoreRemainingTimes()
                    }
                }
            }
        } catch(exception : Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    private fun setRatingStar(imageView : ImageView) {
        val context = requireContext()
        val ratingDrawable = ContextCompat.getDrawable(context, R.drawable.ic_rating_fill)
        imageView.setImageDrawable(ratingDrawable)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
