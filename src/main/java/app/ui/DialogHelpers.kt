/*
 * Inflates the alert layout, builds a custom-styled dialog on MainActivity with title, message and
 * an ActionClickListener built from okPressed on the button, then shows it.
 */
package app.ui

import androidx.appcompat.app.AlertDialog
import app.ui.adapters.ActionClickListener
import com.bumptech.glide.gone
import z2c.begin.R
import z2c.begin.databinding.AlertMessageBinding
import z2c.begin.main.MainActivity

fun MainActivity.showMessageDialog(okPressed: () -> Unit, title: String, message: String) =
    AlertMessageBinding.inflate(layoutInflater)
        .let { binding ->
            AlertDialog.Builder(this, R.style.CustomAlertDialogStyle).setView(binding.root)
                .create().apply {
                    // An empty title hides the subtitle view instead of leaving a blank row.
                    if (title.isEmpty()) binding.tvSubtitle.gone()
                    else binding.tvSubtitle.text = title
                    binding.alertDialogMessage.text = message

                    binding.buttonText.setOnClickListener(
                        ActionClickListener(this, okPressed)
                    )
                }
        }.apply {
            // The back key and taps outside do not cancel this dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.show()
