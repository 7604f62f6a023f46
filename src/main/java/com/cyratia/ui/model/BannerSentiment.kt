package com.cyratia.ui.model

// Sentiment variants for Banner
// Tokens to be thought of in the following categories:
// Neutral: Gray, Black
// Info: Blue
// Error: Red
enum class BannerSentiment { Info, Warning, Error, Neutral, Positive }
