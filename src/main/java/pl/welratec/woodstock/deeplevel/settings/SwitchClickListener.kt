/*
 * Flips the given switch's checked state on every click, letting a whole row act as the switch.
 */
package pl.welratec.woodstock.deeplevel.settings

import android.support.v7.widget.SwitchCompat
import android.view.View

internal class SwitchClickListener(private val switchCompat: SwitchCompat) : View.OnClickListener {

    override fun onClick(v: View) {
        switchCompat.setChecked(!switchCompat.isChecked)
    }

}
