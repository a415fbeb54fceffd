/*
 * Holds one segment of deals bound from JSON: an id, a title, two subtitles and the list of deal
 * payloads. Unknown keys are skipped.
 */
package com.fenlario.hotel.api.response.deals;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContextualDeal {

    @JsonProperty("segmentId")
    protected String segmentId;

    /**
     * The JSON key is dealPayloads with a lowercase l, while the Java name uses a capital L. The
     * annotation binds the two.
     */
    @JsonProperty("dealPayloads")
    protected List<DealPayLoad> dealPayLoads;

    @JsonProperty("segmentTitle")
    protected String segmentTitle;

    @JsonProperty("subTitleFirst")
    protected String subTitleFirst;

    @JsonProperty("subTitleSecond")
    protected String subTitleSecond;

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String mSegmentId) {
        segmentId = mSegmentId;
    }

    public void setDealPayLoads(List<DealPayLoad> dealPayLoads){
        this.dealPayLoads = dealPayLoads;
    }

    public List<DealPayLoad> getDealPayLoads(){
        return this.dealPayLoads;
    }

    public String getSegmentTitle() {
        return segmentTitle;
    }

    public void setSegmentTitle(String segmentTitle) {
        this.segmentTitle = segmentTitle;
    }

    /**
     * The accessors spell Subtitle, while the field and JSON key spell subTitle. The annotation on
     * the field is what binds the key.
     */
    public String getSubtitleFirst() {
        return subTitleFirst;
    }

    public void setSubtitleFirst(String subTitleFirst) {
        this.subTitleFirst = subTitleFirst;
    }

    public String getSubtitleSecond() {
        return subTitleSecond;
    }

    public void setSubtitleSecond(String subTitleSecond) {
        this.subTitleSecond = subTitleSecond;
    }
}
