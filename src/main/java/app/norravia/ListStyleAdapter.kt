/*
 * Subclasses NetworkService for Campaign with no members of its own; its internal constructor
 * keeps creation inside this module.
 */
package app.norravia

import app.campaign.data.Campaign
import cnt.NetworkService

class ListStyleAdapter internal constructor() : NetworkService<Campaign>()
