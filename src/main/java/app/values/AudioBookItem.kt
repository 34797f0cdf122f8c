/*
 * Holds the read-only fields of one audio book entry; the book model may be null.
 */
package app.values

import com.rentalio.bookreader.views.audiobook.model.HDAudioBookModel

class AudioBookItem(
    val audioUrl : String,
    val downloaded : Boolean,
    val imageThumbnail : String,
    val duration : Long,
    val locked : Boolean,
    val book: HDAudioBookModel?
)
