/*
 * A FAQ entry with an Int image id and optional EmptyHolder margin data.
 */
package app.ui.model

import help.ui.EmptyHolder

data class FaqImageItem(val imageId: Int,  val marginsData: EmptyHolder? = null) : FaqItem()
