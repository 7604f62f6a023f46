package com.cyratia.android.mojito.library.data.result
