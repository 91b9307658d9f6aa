package com.bumptech.glide

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import z2c.begin.R

/** The app's own view helpers, in the package its screens import them from. */
object ViewUtils {
    @JvmStatic
    fun gone(view: View) { view.visibility = View.GONE }

    @JvmStatic
    fun visible(view: View) { view.visibility = View.VISIBLE }

    @JvmStatic
    fun invisible(view: View) { view.visibility = View.INVISIBLE }

    @JvmStatic
    fun enable(view: View) { view.isEnabled = true }

    @JvmStatic
    fun disable(view: View) { view.isEnabled = false }

    /** The eye icon masks and unmasks [field], showing the icon of the state a tap leads to. */
    @JvmStatic
    fun setupPasswordToggle(toggle: ImageView, field: EditText) {
        toggle.setOnClickListener {
            if (field.transformationMethod == null) {
                field.transformationMethod = PasswordTransformationMethod()
                toggle.setImageResource(R.drawable.visibility)
            } else {
                field.transformationMethod = null
                toggle.setImageResource(R.drawable.visibility_off)
            }
        }
    }

    /** Paints [view] with the colour resource [colorRes] (the selected tab's underline). */
    @JvmStatic
    fun tint(view: View, colorRes: Int) = view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))

    /** Lays [recyclerView] out as one horizontal row (Me's profiles). */
    @JvmStatic
    fun setup(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    /** Opens the soft keyboard on [field]. */
    @JvmStatic
    fun showKeyboard(field: EditText) {
        val imm = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.gone() = ViewUtils.gone(this)
fun View.visible() = ViewUtils.visible(this)
fun View.invisible() = ViewUtils.invisible(this)
fun View.enable() = ViewUtils.enable(this)
fun View.disable() = ViewUtils.disable(this)
fun ImageView.setupPasswordToggle(field: EditText) = ViewUtils.setupPasswordToggle(this, field)
