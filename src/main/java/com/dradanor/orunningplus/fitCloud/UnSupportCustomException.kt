package com.dradanor.orunningplus.fitCloud

/** Thrown when the watch's custom-dial servers offer no style for it. */
class UnSupportCustomException : Exception()
