package app.image

import java.io.File
import okhttp3.MultipartBody

/** A multipart image ready to send, with the compressed temp file behind it (the caller deletes it). */
data class UploadImagePart(val part: MultipartBody.Part, val file: File)
