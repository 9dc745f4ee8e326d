/*
 * Shows the settings screen for language, reminder time and notification types, acting as the view
 * side of a DeepLevelContract presenter. onViewCreated injects the colour config, colours the
 * static views, creates the presenter, starts it and wires click listeners. The presenter then
 * pushes state back through the show* methods and restartApp. User choices in the dialogs and
 * switches are reported back through presenter calls. onDestroyView tells the presenter to stop
 * before the view goes away.
 */
package pl.welratec.woodstock.deeplevel.settings

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.support.v4.graphics.ColorUtils
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import javax.inject.Inject

import pl.welratec.brave.R
import pl.welratec.navigation.NavigationHeaderView
import pl.welratec.brave.R.id as ViewIds
import pl.welratec.woodstock.core.BaseFragment
import pl.welratec.woodstock.core.Language
import pl.welratec.woodstock.model.UiConfig
import pl.welratec.woodstock.deeplevel.contract.DeepLevelContract
import pl.welratec.woodstock.deeplevel.presenter.PresenterFactory
import pl.welratec.woodstock.deeplevel.settings.model.NotificationSetting
import pl.welratec.woodstock.deeplevel.settings.util.ConcertNotificationFormatter
import pl.welratec.woodstock.di.ComponentLocator

class SettingsFragment : BaseFragment(), DeepLevelContract.View {
    
    /**
     * Set by the injection in onViewCreated and read by applyColors, createNotificationView and
     * tintSwitch, so none of these may run before that injection.
     */
    @Inject lateinit var uiConfig: UiConfig
    /**
     * Assigned in onViewCreated; every listener and dialog callback in this class calls it, and
     * reading it before assignment throws.
     */
    private lateinit var presenter: DeepLevelContract.Presenter
    
    companion object {
        @JvmStatic
        fun newInstance() = SettingsFragment()
    }
    
    override fun getLayoutResId(): Int {
        return R.layout.settings
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before applyColors, which reads the lateinit uiConfig.
        ComponentLocator.getComponent(requireActivity()).inject(this)
        applyColors(view)
        // The presenter must exist before onStart() and before any click listener or view callback
        // can reach it.
        presenter = PresenterFactory.create(this, context)
        // Starting the presenter may call back into the show* methods right away, so the views
        // they look up must already be inflated and coloured.
        presenter.onStart()
        view.findViewById<LinearLayout>(ViewIds.settings_language_container).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.onLanguageMenuOpened()
            }
        })
        view.findViewById<LinearLayout>(ViewIds.settings_concert_notifications_container).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.onReminderTimeClicked()
            }
        })
        view.findViewById<NavigationHeaderView>(ViewIds.settings_navigation_header).setTitle(R.string.settings)
        view.findViewById<NavigationHeaderView>(ViewIds.settings_navigation_header).setOnBackClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackRequested()
            }
            
        })
        view.findViewById<NavigationHeaderView>(ViewIds.settings_navigation_header).setBackButtonVisible(true)
    }
    
    override fun showNotificationSettings(notifications: List<NotificationSetting>) {
        val layoutInflater = LayoutInflater.from(requireContext())
        // With no settings the whole container is hidden. Otherwise each setting adds a row after
        // whatever the container already holds.
        if (notifications.isEmpty()) {
            (requireView().findViewById<LinearLayout>(ViewIds.notification_types_container)).visibility = View.GONE
        } else {
            for (notification in notifications) {
                val settingView = createNotificationView(layoutInflater, notification)
                requireView().findViewById<LinearLayout>(ViewIds.notification_types_container).addView(settingView)
            }
        }
    }
    
    override fun showLanguage(language: Language) {
        requireView().findViewById<TextView>(ViewIds.language).text = getString(language.labelRes)
    }
    
    /**
     * selected is the index preselected in the dialog, and the tapped index maps straight back
     * into languages, so both arrays share the same order.
     */
    override fun showLanguageList(languages: Array<Language>, selected: Int) {
        val items = languages.map { getString(it.labelRes) }.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.select_language)
            .setCancelable(true)
            .setSingleChoiceItems(items, selected, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    presenter.onLanguageSelected(languages[which])
                    dialog.dismiss()
                }
            }).show()
    }
    
    // Relaunches the app's launcher activity so that a changed language takes effect
    override fun restartApp() {
        val context = requireActivity().baseContext
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // If the launcher activity is already in the task, the activities above it are cleared
        // rather than stacked again.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        requireActivity().finish()
        startActivity(launchIntent)
    }
    
    override fun showReminderTime(minutes: Int) {
        val textView = requireView().findViewById<TextView>(ViewIds.concert_notifications)
        // An hour gets its own string, matching the same special case in formatNotificationTime.
        if(minutes == 60) {
            textView.text = getString(R.string.hour_before_beginning)
        } else {
            val context = context!!
            textView.text = ConcertNotificationFormatter.formatTime(context, minutes)
        }
    }
    
    override fun showReminderTimePicker(minutes: Int) {
        // Yields twelve choices, 5, 10, … 60 minutes.
        val intRange = 5..60 step 5
        val numbers = intRange.toList()
        // indexOf gives -1 for a value off the 5-minute grid, such as 7, and the dialog then shows
        // no item checked.
        val clickedItem = numbers.indexOf(minutes)
        val items = numbers.map { formatNotificationTime(it) }.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.show_notifications_about_concert)
            .setCancelable(true)
            .setSingleChoiceItems(items, clickedItem, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    // The tapped index maps back to minutes, for example index 2 gives 15.
                    presenter.onReminderChanged(numbers[which])
                    dialog.dismiss()
                }
            }).show()
    }
    
    override fun onDestroyView() {
        // The presenter is stopped before the fragment's view is torn down, while this view is
        // still attached to it.
        presenter.onDestroy()
        super.onDestroyView()
    }
    
    private fun createNotificationView(inflater: LayoutInflater, notification: NotificationSetting): View {
        // Passing the container as parent gives the row its layout params, and attachToRoot false
        // leaves adding it to showNotificationSettings.
        val settingView = inflater.inflate(R.layout.item_notification_setting,
            requireView().findViewById(ViewIds.notification_types_container), false)
        val title = settingView.findViewById<TextView>(R.id.notification_setting_name)
        title.setTextColor(uiConfig.textColor)
        title.text = notification.name
        val description = settingView.findViewById<TextView>(R.id.notification_setting_description)
        description.setTextColor(uiConfig.textColor)
        description.text = notification.description
        val switchCompat = settingView.findViewById<SwitchCompat>(R.id.notification_settings_switcher)
        tintSwitch(switchCompat)
        // The checked state is set before the listener is attached, so the initial value is not
        // reported to the presenter as a change.
        switchCompat.isChecked = notification.isEnabled
        switchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.onTagChanged(notification.tag, isChecked)
        }
        // A tap anywhere on the row toggles the switch, which in turn fires the checked-change
        // listener above and reaches the presenter.
        settingView.setOnClickListener(SwitchClickListener(switchCompat))
        return settingView
    }
    
    private fun tintSwitch(switchCompat: SwitchCompat) {
        // The two state sets are matched in order: the first row applies when unchecked, the
        // second when checked, and each colour array follows the same index order.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        
        // blendARGB moves from white toward the primary colour by the given ratio, so the track is
        // half-tinted when off and three-quarters tinted when on.
        val trackStateColors = intArrayOf(
            ColorUtils.blendARGB(Color.WHITE, uiConfig.primaryColor, 0.5f),
            ColorUtils.blendARGB(Color.WHITE, uiConfig.primaryColor, 0.75f))
        // The thumb is 30% tinted when off and fully the primary colour when on.
        val thumbStateColor = intArrayOf(
            ColorUtils.blendARGB(Color.WHITE, uiConfig.primaryColor, 0.3f),
            uiConfig.primaryColor)
        
        // Wrapping lets the tint apply on older API levels; the wrapped drawables are tinted and
        // set back on the switch.
        val thumbDrawable = DrawableCompat.wrap(switchCompat.thumbDrawable)
        DrawableCompat.setTintList(thumbDrawable, ColorStateList(states, thumbStateColor))
        switchCompat.thumbDrawable = thumbDrawable
        val trackDrawable = DrawableCompat.wrap(switchCompat.trackDrawable)
        DrawableCompat.setTintList(trackDrawable, ColorStateList(states, trackStateColors))
        switchCompat.trackDrawable = trackDrawable
    }
    
    /**
     * Colours only the fixed views of the layout; rows added later are coloured in
     * createNotificationView.
     */
    private fun applyColors(view: View) {
        view.setBackgroundColor(uiConfig.backgroundColor)
        (requireView().findViewById<TextView>(ViewIds.settings_language_header)).setTextColor(uiConfig.textColor)
        (requireView().findViewById<TextView>(ViewIds.settings_notifications_header)).setTextColor(uiConfig.textColor)
        (requireView().findViewById<TextView>(ViewIds.settings_notifications_description)).setTextColor(uiConfig.textColor)
        (requireView().findViewById<NavigationHeaderView>(ViewIds.settings_navigation_header)).applyColors(uiConfig.primaryColor, uiConfig.secondaryColor)
        (requireView().findViewById<TextView>(ViewIds.concert_notifications)).setTextColor(uiConfig.textColor)
        (requireView().findViewById<TextView>(ViewIds.concert_notifications_header)).setTextColor(uiConfig.textColor)
        (requireView().findViewById<TextView>(ViewIds.language)).setTextColor(uiConfig.textColor)
        (requireView().findViewById<TextView>(ViewIds.language_title)).setTextColor(uiConfig.textColor)
    }
    
    private fun formatNotificationTime(time: Int): String {
        if(time == 60) {
            return getString(R.string.hour_before_beginning)
        } else {
            // The plural form is chosen by time and time is also the format argument, so 15 yields
            // the plural text for 15 with 15 filled in.
            return requireContext().resources.getQuantityString(R.plurals.concert_notification_time, time, time)
        }
        
    }
}
