package com.fenlario.common.view

//For Bold Heading and value
data class SummaryBoldHeading(val heading: String, val value: String) : SummaryData()
