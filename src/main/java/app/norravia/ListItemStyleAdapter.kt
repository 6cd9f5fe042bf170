/*
 * Subclasses NetworkService for Campaign, adds no members, and only this module can construct it.
 */
package app.norravia

import app.campaign.data.Campaign
import cnt.NetworkService

class ListItemStyleAdapter internal constructor() : NetworkService<Campaign>()
