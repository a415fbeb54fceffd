/*
 * Builds the body of a post-booking survey answer from flat values. The constructor groups them
 * into client, order and survey parts and normalises them along the way: a missing customer id
 * becomes a placeholder, vertical is uppercased, the opacity flag picks a rate type and the
 * boolean answer becomes a single yes/no question. Getters expose each part, and the attached
 * query is kept out of JSON.
 */
package com.fenlario.common.api.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

import java.util.ArrayList;
import java.util.List;

public class PostBookingSurveyModel implements IModel {

    protected ClientInformation clientInformation;
    protected Order order;
    protected Survey survey;

    /**
     * Query handle held for the IModel contract; getQuery is marked JsonIgnore so it is not
     * written out.
     */
    private IQuery mQuery;

    public static class ClientInformation {
        protected String clientId;
        protected String customerId;

        public ClientInformation(String clientId, String customerId) {
            // Fall back to '-1' when no customerId is given
            final String DEFAULT_CUSTOMER_ID = "-1";

            // An empty string is treated the same as null.
            if (customerId == null || customerId.isEmpty()) {
                customerId = DEFAULT_CUSTOMER_ID;
            }

            this.clientId = clientId;
            this.customerId = customerId;
        }

        public String getClientId() {
            return clientId;
        }

        public String getCustomerId() {
            return customerId;
        }
    }

    public static class Order {
        protected String fenlarioItinerary;
        /**
         * The booking date is stored as given; no unit conversion happens here.
         */
        protected long bookingDate;
        protected String vertical;
        protected String opacity;

        public Order(String fenlarioItinerary, long bookingDate, String vertical, String opacity) {
            this.fenlarioItinerary = fenlarioItinerary;
            this.bookingDate = bookingDate;
            this.vertical = vertical;
            this.opacity = opacity;
        }

        public long getBookingDate() {
            return bookingDate;
        }

        public String getFenlarioItinerary() {
            return fenlarioItinerary;
        }

        public String getOpacity() {
            return opacity;
        }

        public String getVertical() {
            return vertical;
        }
    }

    public static class Survey {
        /**
         * Stored as passed in; the outer model's constructor always supplies a one-item list.
         */
        protected List<HotelQuestionListItem> hotelQuestionList;

        public Survey(List<HotelQuestionListItem> hotelQuestionList) {
            this.hotelQuestionList = hotelQuestionList;
        }

        public List<HotelQuestionListItem> getHotelQuestionList() {
            return hotelQuestionList;
        }
    }

    public static class HotelQuestionListItem {
        protected String questionID;
        protected String answerType;
        protected String answerYesNo;

        /**
         * Question id and answer type are fixed, so only the yes/no text varies between items.
         */
        public HotelQuestionListItem(String answerYesNo) {
            this.questionID = "post-booking-satisfaction";
            this.answerType = "answerYesNo";
            this.answerYesNo = answerYesNo;
        }

        public String getAnswerType() {
            return answerType;
        }

        public String getAnswerYesNo() {
            return answerYesNo;
        }

        public String getQuestionID() {
            return questionID;
        }
    }

    public PostBookingSurveyModel(
            String clientId,
            String customerId,
            String fenlarioItinerary,
            long bookingDate,
            String vertical,
            String opacity,
            boolean answerYesNo) {

        clientInformation = new ClientInformation(clientId, customerId);

        // vertical and opacity must be non-null, since toUpperCase and equals are called on them.
        // Only an exact "Y" maps to HOT_RATE; "N", "y" or any other value gives RETAIL because
        // equals is case-sensitive.
        order = new Order(
                fenlarioItinerary,
                bookingDate,
                vertical.toUpperCase(),
                (opacity.equals("Y")) ? "HOT_RATE" : "RETAIL");

        // true becomes "yes" and false becomes "no", the strings the question item carries.
        String answerString = (answerYesNo) ? "yes" : "no";
        HotelQuestionListItem question = new HotelQuestionListItem(answerString);

        List<HotelQuestionListItem> questionList = new ArrayList<>();
        questionList.add(question);
        survey = new Survey(questionList);
    }

    public ClientInformation getClientInformation() {
        return clientInformation;
    }

    public Order getOrder() {
        return order;
    }

    public Survey getSurvey() {
        return survey;
    }

    @Override
    @JsonIgnore
    public IQuery getQuery() {
        return mQuery;
    }

    @Override
    public void setQuery(IQuery query) {
        mQuery = query;
    }
}
