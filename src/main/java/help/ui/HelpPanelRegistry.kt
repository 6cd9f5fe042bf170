/*
 * Holds twenty-three separately named groups of ScreenCallbacks, each starting as an empty list.
 * Subclasses fill a group through register, which appends the configs. Other code reads a group
 * through its getter, which returns the same live list, so callers can also add or remove entries
 * and every holder sees the change. Nothing here runs the callbacks, removes duplicates or sorts,
 * so a group's order is purely insertion order.
 */
package help.ui

open class HelpPanelRegistry {

    /**
     * Every group is a val created with the instance, so it is never null and the list object
     * never changes; only its contents do.
     */
    protected val helpPanels = ArrayList<ScreenCallbacks>()
    protected val faqItems = ArrayList<ScreenCallbacks>()
    protected val inviteBanners = ArrayList<ScreenCallbacks>()
    protected val shareCards = ArrayList<ScreenCallbacks>()
    protected val linkRows = ArrayList<ScreenCallbacks>()
    protected val footerSlots = ArrayList<ScreenCallbacks>()
    protected val headerSlots = ArrayList<ScreenCallbacks>()

    protected val bannerSlots = ArrayList<ScreenCallbacks>()
    protected val overlaySlots = ArrayList<ScreenCallbacks>()
    protected val rowSlots = ArrayList<ScreenCallbacks>()
    protected val cardSlots = ArrayList<ScreenCallbacks>()

    protected val tileSlots = ArrayList<ScreenCallbacks>()
    protected val menuSlots = ArrayList<ScreenCallbacks>()
    protected val tipSlots = ArrayList<ScreenCallbacks>()

    protected val dialogSlots = ArrayList<ScreenCallbacks>()
    protected val popupSlots = ArrayList<ScreenCallbacks>()
    protected val toastSlots = ArrayList<ScreenCallbacks>()
    protected val hintSlots = ArrayList<ScreenCallbacks>()

    protected val iconSlots = ArrayList<ScreenCallbacks>()
    protected val labelSlots = ArrayList<ScreenCallbacks>()
    protected val groupSlots = ArrayList<ScreenCallbacks>()

    protected val listSlots = ArrayList<ScreenCallbacks>()
    protected val gridSlots = ArrayList<ScreenCallbacks>()

    /**
     * Returns the backing list itself, not a copy; every getter below works the same way, so a
     * change made through any of them changes the registry.
     */
    fun getHelpPanels(): MutableList<ScreenCallbacks> = helpPanels
    fun getFaqItems(): MutableList<ScreenCallbacks> = faqItems
    fun getInviteBanners(): MutableList<ScreenCallbacks> = inviteBanners
    fun getShareCards(): MutableList<ScreenCallbacks> = shareCards

    fun getLinkRows(): MutableList<ScreenCallbacks> = linkRows
    fun getFooterSlots(): MutableList<ScreenCallbacks> = footerSlots
    fun getHeaderSlots(): MutableList<ScreenCallbacks> = headerSlots

    fun getBannerSlots(): MutableList<ScreenCallbacks> = bannerSlots
    fun getOverlaySlots(): MutableList<ScreenCallbacks> = overlaySlots
    fun getRowSlots(): MutableList<ScreenCallbacks> = rowSlots
    fun getCardSlots(): MutableList<ScreenCallbacks> = cardSlots

    fun getTileSlots(): MutableList<ScreenCallbacks> = tileSlots
    fun getMenuSlots(): MutableList<ScreenCallbacks> = menuSlots
    fun getTipSlots(): MutableList<ScreenCallbacks> = tipSlots

    fun getDialogSlots(): MutableList<ScreenCallbacks> = dialogSlots
    fun getPopupSlots(): MutableList<ScreenCallbacks> = popupSlots
    fun getToastSlots(): MutableList<ScreenCallbacks> = toastSlots
    fun getHintSlots(): MutableList<ScreenCallbacks> = hintSlots

    fun getIconSlots(): MutableList<ScreenCallbacks> = iconSlots
    fun getLabelSlots(): MutableList<ScreenCallbacks> = labelSlots
    fun getGroupSlots(): MutableList<ScreenCallbacks> = groupSlots

    fun getListSlots(): MutableList<ScreenCallbacks> = listSlots
    fun getGridSlots(): MutableList<ScreenCallbacks> = gridSlots

    /**
     * As a member extension it resolves only where a HelpPanelRegistry is an implicit receiver,
     * such as in a subclass or inside with(registry); an empty vararg leaves the list unchanged,
     * and a repeated config is added again.
     */
    fun MutableList<ScreenCallbacks>.addConfigs(vararg configs: ScreenCallbacks) {
        addAll(configs)
    }

    /** Adds the configs to the given group, in argument order. */
    protected fun register(slots: MutableList<ScreenCallbacks>, vararg configs: ScreenCallbacks) =
        slots.addConfigs(*configs)
}
