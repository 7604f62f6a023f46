package com.cyratia.cyratia.analytics.sentry.chat
