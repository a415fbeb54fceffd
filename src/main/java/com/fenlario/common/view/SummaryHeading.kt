package com.fenlario.common.view

//For Summary Heading
data class SummaryHeading(val heading: String, val value: String) : SummaryData()
