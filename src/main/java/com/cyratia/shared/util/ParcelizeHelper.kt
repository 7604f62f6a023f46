package com.cyratia.shared.util
