package com.cyratia.ui.model

// Sentiment variants for Badge component
// Tokens to be thought of in the following categories:
// Neutral: Gray, Black
// Positive: Green
// Caution: Yellow
// Info: Blue
// Error: Red
enum class BadgeSentiment { Default, Positive, Caution, Neutral, Info, Error }
