package com.fenlario.common.view

//For Key Value Heading with subheading
data class SummaryHeadingSubheading(val heading: String, val subheading: String, val value: String) :
    SummaryData()
