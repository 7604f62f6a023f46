// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice; only 3.3 is served here, with another API): the placeholders notification texts may hold.
package net.gotev.uploadservice.placeholders

object Placeholder {
    const val ElapsedTime = "[[ELAPSED_TIME]]"
    const val UploadRate = "[[UPLOAD_RATE]]"
    const val Progress = "[[PROGRESS]]"
    const val UploadedFiles = "[[UPLOADED_FILES]]"
    const val RemainingFiles = "[[REMAINING_FILES]]"
    const val TotalFiles = "[[TOTAL_FILES]]"
}
