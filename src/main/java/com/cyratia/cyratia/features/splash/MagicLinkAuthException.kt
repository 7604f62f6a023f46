package com.cyratia.cyratia.features.splash

// Magic link authentication exception
class MagicLinkAuthException(message: String) : Exception(message)
