/*
 * Keeps the drag control's icon, start button, seek bar background and hint texts in step with a
 * progress value. Above 50 it shows the end icon, enables the start button and swaps the right
 * hint for the left one. At 50 or below it restores the start icon, disables the button and hides
 * the left hint.
 */
package com.garneno.consultation.main

import android.view.View
import com.garneno.consultation.R
import com.garneno.consultation.databinding.ActivityPharmacistsMainBinding

/** Listener for drag progress: updates drag icon, seekbar background, and text visibility. */
internal class DragProgressListener(
    private val binding: ActivityPharmacistsMainBinding,
    private val activity: PharmacistsMainActivity
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        if (progress > 50) {
            binding.ivDrag.setImageResource(R.drawable.main_icon_seekbar_end)
            binding.ivStart.isEnabled = true
            binding.seekBar.progressDrawable = activity.resources?.getDrawable(R.drawable.main_seek_bar_online_bg)
            binding.ivSlideRight.visibility = View.GONE
            binding.tvSlideRight.visibility = View.GONE
            binding.ivSlideLeft.visibility = View.VISIBLE
            binding.tvSlideLeft.visibility = View.VISIBLE
        } else {
            binding.ivDrag.setImageResource(R.drawable.main_icon_seekbar_start)
            binding.ivStart.isEnabled = false
            binding.seekBar.progressDrawable = activity.resources?.getDrawable(R.drawable.main_seek_bar_offline_bg)
            binding.ivSlideLeft.visibility = View.GONE
            binding.tvSlideLeft.visibility = View.GONE
        }
        // The right hint comes back only below 10. For example, going from 80 to 30 hides the left
        // hint and leaves the right one hidden, so no hint shows between 10 and 50.
        if (progress < 10 && binding.ivSlideRight.visibility == View.GONE) {
            binding.ivSlideRight.visibility = View.VISIBLE
            binding.tvSlideRight.visibility = View.VISIBLE
        }
        binding.seekBar.progress = progress
    }
}
