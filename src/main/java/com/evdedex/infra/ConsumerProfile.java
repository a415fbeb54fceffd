package com.evdedex.infra;

/**
 * The consumer's profile that the host hands to the library: first name, last name and phone
 * number. It is made with its Builder.
 */
public class ConsumerProfile {

    private final String firstName;
    private final String lastName;
    private final String phoneNumber;

    private ConsumerProfile(String firstName, String lastName, String phoneNumber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Builds a consumer profile.
     */
    public static class Builder {
        private String firstName;
        private String lastName;
        private String phoneNumber;

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public ConsumerProfile build() {
            return new ConsumerProfile(firstName, lastName, phoneNumber);
        }
    }
}
