package com.fenlario.common.view

//For Bold Heading and value with subheading
data class SummaryBoldHeadingSubheading(val heading: String, val subheading: String, val value: String) :
    SummaryData()
