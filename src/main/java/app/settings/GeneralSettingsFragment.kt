/*
 * Shows and edits the general VPN connection settings through an androidx preference screen, with
 * a presenter doing the actual work. `onCreatePreferences` inflates the screen, injects the
 * navigator and looks up each preference once. `onResume` attaches listeners that forward each
 * edit or click to the presenter. The presenter pushes state back through the view callbacks:
 * option lists, current values, which controls are enabled, and dialogs to show. Dialog results
 * return through `onButtonClick` and `onAction`, and navigation away goes through
 * `featureNavigator`.
 */
package app.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import app.di.component.ComponentManager
import app.dialog.AlertDialogFragment
import app.dialog.ButtonClickListener
import app.dialog2.DialogActionListener
import app.dialog2.KillSwitchDialogFragment
import app.mvp.MvpPreferenceFragment
import navigation.FeatureNavigator
import app.res.IdResource
import app.res.MenuResource
import app.res.PreferencesResource
import com.velvivia.consumervpn.R.string as StringResource
import app.util.ViewUtils
import com.velvivia.consumervpn.domain.model.Port
import com.velvivia.consumervpn.domain.model.Protocol
import com.velvivia.consumervpn.domain.model.Settings
import com.velvivia.consumervpn.domain.model.Settings.GeneralConnection.StartupConnectOption
import com.velvivia.consumervpn.domain.model.VpnProtocol
import javax.inject.Inject

class GeneralSettingsFragment : MvpPreferenceFragment<SettingsPresenter>(), SettingsView,
    ButtonClickListener,
    DialogActionListener {

    /**
     * Every preference reference may stay null if its key is missing from the XML, so each use
     * below goes through a safe call.
     */
    private var autoConnectPreference: SwitchPreference? = null
    private var vpnProtocolPreference: ListPreference? = null
    private var lanAccessPreference: SwitchPreference? = null
    private var protocolPreference: ListPreference? = null
    private var portPreference: ListPreference? = null
    private var startupConnectPreference: ListPreference? = null
    private var aboutPreference: Preference? = null
    private var contactSupportPreference: Preference? = null
    private var killSwitchPreference: Preference? = null
    /**
     * Found in the activity's layout rather than this fragment's view, so hiding it affects a view
     * the fragment does not own.
     */
    private var contentView: View? = null

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run before the lookups below, because `findPreference` only finds preferences once
        // the screen has been inflated from the resource.
        super.setPreferencesFromResource(PreferencesResource.generalSettings, rootKey)

        // Injection happens here, before `onResume` binds listeners and before any presenter
        // callback reaches `featureNavigator`; using the lateinit field earlier would throw.
        ComponentManager.INSTANCE.buildActivityComponent(activity as AppCompatActivity)
            .inject(this)

        autoConnectPreference =
            preferenceManager.findPreference<SwitchPreference>(getString(StringResource.autoConnectKey))
        vpnProtocolPreference =
            preferenceManager.findPreference<ListPreference>(getString(StringResource.vpnProtocolKey))
        lanAccessPreference =
            preferenceManager.findPreference<SwitchPreference>(getString(StringResource.lanAccessKey))
        protocolPreference =
            preferenceManager.findPreference<ListPreference>(getString(StringResource.protocolKey))
        portPreference =
            preferenceManager.findPreference<ListPreference>(getString(StringResource.portKey))
        startupConnectPreference =
            preferenceManager.findPreference<ListPreference>(getString(StringResource.startupConnectKey))
        // These three fields are found by the keys shown; their click handlers in
        // `bindPreferenceListeners` decide what each row opens.
        aboutPreference =
            preferenceManager.findPreference<Preference>(getString(StringResource.resetKey))
        contactSupportPreference =
            preferenceManager.findPreference<Preference>(getString(StringResource.clearKey))
        killSwitchPreference =
            preferenceManager.findPreference<Preference>(getString(StringResource.aboutKey))

        removeIconSpaceFromAllSettings()
    }

    /**
     * Turning off reserved icon space on the screen and on every looked-up preference keeps the
     * rows aligned to the start edge, since none of them has an icon.
     */
    private fun removeIconSpaceFromAllSettings() {
        preferenceScreen?.setIconSpaceReserved(false)
        autoConnectPreference?.setIconSpaceReserved(false)
        vpnProtocolPreference?.setIconSpaceReserved(false)
        lanAccessPreference?.setIconSpaceReserved(false)
        protocolPreference?.setIconSpaceReserved(false)
        portPreference?.setIconSpaceReserved(false)
        startupConnectPreference?.setIconSpaceReserved(false)
        aboutPreference?.setIconSpaceReserved(false)
        contactSupportPreference?.setIconSpaceReserved(false)
        killSwitchPreference?.setIconSpaceReserved(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call `onCreateOptionsMenu` is never invoked, so the logout item would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuResource.settingsMenu, menu)
    }

    /**
     * Moves presenter state into the widgets. The strings passed use the same format as the entry
     * values set in `setPorts`, `setProtocols`, `setStartupOptions` and `setVpnProtocols`: enum
     * names, and port numbers as decimal text.
     */
    override fun showSettings(settings: Settings.GeneralConnection) {
        autoConnectPreference?.setChecked(settings.autoReconnect)
        vpnProtocolPreference?.let {
            ListPreferenceBinder.setListValue(
                it,
                settings.vpnProtocol.name
            )
        }
        lanAccessPreference?.setChecked(settings.lanAccess)
        protocolPreference?.let {
            ListPreferenceBinder.setListValue(
                it,
                settings.protocol.name
            )
        }
        startupConnectPreference?.let {
            ListPreferenceBinder.setListValue(
                it,
                settings.startupConnectOption.name
            )
        }
        portPreference?.let {
            ListPreferenceBinder.setListValue(
                it,
                settings.port.number.toString()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Binding again on each resume replaces any earlier listeners, because each preference
        // holds only one change listener and one click listener.
        bindPreferenceListeners()
    }

    override fun onDestroyView() {
        // Hides the activity's content view before the view is torn down, so it does not stay
        // visible after this screen leaves.
        setConnectEnabled(false)
        super.onDestroyView()
    }

    override fun setConnectEnabled(isEnabled: Boolean) {
        contentView?.setVisibility(if (isEnabled) View.VISIBLE else View.GONE)
    }

    /**
     * Each change listener returns false, so the preference framework neither stores the new value
     * nor updates the widget. The displayed value changes only when the presenter calls
     * `showSettings` again.
     */
    private fun bindPreferenceListeners() {
        startupConnectPreference?.setOnPreferenceChangeListener { _, newValue ->
            val startupConnectOption =
                StartupConnectOption.valueOf(newValue as String)
            presenter.setStartupConnectOption(startupConnectOption)
            false
        }
        vpnProtocolPreference?.setOnPreferenceChangeListener { _, newValue ->
            presenter.setVpnProtocol(VpnProtocol.valueOf(newValue as String))
            false
        }
        lanAccessPreference?.setOnPreferenceChangeListener { _, newValue ->
            presenter.setLanAccess(newValue as Boolean)
            false
        }
        protocolPreference?.setOnPreferenceChangeListener { _, newValue ->
            presenter.setProtocol(Protocol.valueOf(newValue as String))
            false
        }
        portPreference?.setOnPreferenceChangeListener { _, newValue ->
            presenter.setPort(Port((newValue as String).toInt()))
            false
        }

        autoConnectPreference?.setOnPreferenceChangeListener { _, newValue ->
            presenter.setAutoReconnect(newValue as Boolean)
            false
        }

        // Click listeners return true to mark the click as handled.
        aboutPreference?.setOnPreferenceClickListener {
            presenter.openLegalPage()
            true
        }
        contactSupportPreference?.setOnPreferenceClickListener {
            presenter.openContactSupport()
            true
        }
        killSwitchPreference?.setOnPreferenceClickListener {
            presenter.openKillSwitch()
            true
        }
    }

    /**
     * Shows the support action bar while loading and hides it otherwise; it does nothing if the
     * activity has no action bar.
     */
    override fun setLoading(loading: Boolean) {
        (activity as AppCompatActivity).supportActionBar
            ?.apply {
                if (loading) {
                    show()
                } else {
                    hide()
                }
            }
    }

    /**
     * Finishes the host activity after opening login, so back navigation does not return to
     * settings.
     */
    override fun showLoggedOut() {
        featureNavigator.openLoginAfterLogout()
        activity?.finish()
    }

    override fun setPorts(options: List<Port>) {

        // The same strings serve as both the labels and the stored values.
        val values = options.map { port -> port.number.toString() }.toTypedArray()

        portPreference?.setEntries(values)
        portPreference?.setEntryValues(values)
    }

    /**
     * The user sees `protocolName`, while the enum name is stored as the value that the change
     * listener parses with `Protocol.valueOf`. The two arrays must stay in the same order so each
     * label lines up with its value.
     */
    override fun setProtocols(options: List<Protocol>) {

        val keys = options.map { protocol -> protocol.name }.toTypedArray()

        val values = options.map { protocol -> protocol.protocolName }.toTypedArray()

        protocolPreference?.setEntries(values)

        protocolPreference?.setEntryValues(keys)
    }

    /**
     * Labels come from string resources through `getStartupOptionTitle`; the values are enum
     * names, in matching order.
     */
    override fun setStartupOptions(options: List<StartupConnectOption>) {

        val keys = options.map { option -> option.name }.toTypedArray()

        val values = options
            .map { option -> getStartupOptionTitle(option) }
            .toTypedArray()

        startupConnectPreference?.setEntries(values)

        startupConnectPreference?.setEntryValues(keys)
    }

    override fun setVpnProtocols(options: List<VpnProtocol>) {

        val keys = options.map { option -> option.name }.toTypedArray()
        val values = options
            .map { option -> getVpnProtocolTitle(option) }
            .toTypedArray()

        vpnProtocolPreference?.setEntries(values)

        vpnProtocolPreference?.setEntryValues(keys)
    }

    /**
     * `when` is used as an expression over the enum, so adding a `VpnProtocol` constant will not
     * compile until it has a title here.
     */
    private fun getVpnProtocolTitle(option: VpnProtocol): String {
        val stringResource = when (option) {
            VpnProtocol.OPENVPN -> StringResource.vpnProtocolOpenVpn
            VpnProtocol.IKEV2 -> StringResource.vpnProtocolIkev2
            VpnProtocol.WIREGUARD -> StringResource.vpnProtocolWireGuard
        }

        return getString(stringResource)
    }

    /**
     * Like `getVpnProtocolTitle`, every `StartupConnectOption` constant needs a branch here.
     */
    private fun getStartupOptionTitle(option: StartupConnectOption): String {
        val stringResource = when (option) {
            StartupConnectOption.NONE -> StringResource.startupOptionNone
            StartupConnectOption.LAST_SERVER -> StringResource.startupOptionLastServer
            StartupConnectOption.FASTEST_SERVER -> StringResource.startupOptionFastestServer
        }

        return getString(stringResource)
    }

    override fun showAbout() {
        featureNavigator.showAbout()
    }

    /**
     * Re-enables the four controls that `showIkev2Options` and `showWireGuardOptions` disable.
     */
    override fun showOpenVpnOptions() {
        protocolPreference?.setEnabled(true)
        autoConnectPreference?.setEnabled(true)
        lanAccessPreference?.setEnabled(true)
        portPreference?.setEnabled(true)
    }

    override fun showIkev2Options() {
        // This uses the same four preferences as showOpenVpnOptions, with false. The vpnProtocol and
        // startup preferences are left as they are.
        protocolPreference?.setEnabled(false)
        autoConnectPreference?.setEnabled(false)
        lanAccessPreference?.setEnabled(false)
        portPreference?.setEnabled(false)
    }

    /**
     * Disables the same four controls as `showIkev2Options`.
     */
    override fun showWireGuardOptions() {
        protocolPreference?.setEnabled(false)
        autoConnectPreference?.setEnabled(false)
        lanAccessPreference?.setEnabled(false)
        portPreference?.setEnabled(false)
    }

    override fun showKillSwitchDialog() {

        // `activity?.run` skips the dialog when the fragment is detached, and makes
        // `supportFragmentManager` the activity's manager.
        activity?.run {
            KillSwitchDialogFragment.Companion.create()
                .apply {
                    // The label is needed because inside `apply` the receiver is the dialog; the
                    // fragment receives the result through `onAction`.
                    setListener(this@GeneralSettingsFragment)
                }
                .show(
                    supportFragmentManager,
                    "consumer:KillSwitchDialogTag"
                )
        }
    }

    override fun showContactSupport() {
        featureNavigator.openContactSupport()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The lookup happens before the fragment's own view exists, so it can only find views
        // already in the activity's layout.
        contentView = activity?.findViewById(IdResource.contentView)

        (activity as AppCompatActivity)
            .supportActionBar
            ?.apply {
                setTitle(getString(StringResource.settingsTitle))
            }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun showLogoutConfirmation() {
        activity?.run {

            AlertDialogFragment.Companion.newInstance()
                .apply {
                    // Results arrive in `onButtonClick`.
                    setListener(this@GeneralSettingsFragment)
                }
                .show(
                    supportFragmentManager,
                    AlertDialogFragment.Companion.tag
                )
        }
    }

    /**
     * Only the positive button acts: it asks the presenter to disconnect. Other buttons do
     * nothing.
     */
    override fun onButtonClick(button: Int) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            presenter.disconnect()
        }
    }

    companion object {
        fun getTag(): String {
            return TAG
        }

        // Built from the companion object's class name
        private val TAG = "com.velvivia.consumervpn:" + javaClass.name
    }

    /**
     * Hands this fragment to the presenter through `setFallback`.
     */
    override fun ensurePresenter() {
        presenter.setFallback(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up here because `setupBackKey` needs the fragment's view, which exists only from
        // this point on.
        setupBackKey()
    }

    /**
     * The `dialogTag` argument is ignored, so a positive press from any dialog reporting here
     * opens the VPN settings.
     */
    override fun onAction(button: Int, dialogTag: String) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            featureNavigator.openVpnSettings()
        }
    }

    private fun setupBackKey() {
        // The view must be focusable and focused to receive key events, otherwise this listener
        // never fires.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only key-up events are handled, and only while the view is visible, so one back
                // press navigates once. The matching key-down falls through and returns false.
                if ((view?.let { ViewUtils.isVisible(it) } == true) &&
                    (event != null) &&
                    (event.action == KeyEvent.ACTION_UP)
                ) {

                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            featureNavigator.navigateBack()
                            // Returning true consumes the event, so the default back handling does
                            // not also run.
                            return true
                        }
                        else -> {
                            // Do Nothing
                        }
                    }
                }

                return false
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu item only asks the presenter for logout; the return value comes from `super`
        // whether or not the item matched.
        if (item.itemId == IdResource.menuAccountSettings) {
            presenter.requestLogout()
        }
        return super.onOptionsItemSelected(item)
    }
}
