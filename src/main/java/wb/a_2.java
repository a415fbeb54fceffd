package wb;

/**
 * The consumer's profile that the host hands to the library: first name, last name and phone
 * number. It is made with the builder b_2 (g, h, i set the fields, f builds).
 */
public class a_2 {

    private final String firstName;
    private final String lastName;
    private final String phoneNumber;

    private a_2(String firstName, String lastName, String phoneNumber) {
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
    public static class b_2 {
        private String firstName;
        private String lastName;
        private String phoneNumber;

        public b_2 g(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public b_2 h(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public b_2 i(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public a_2 f() {
            return new a_2(firstName, lastName, phoneNumber);
        }
    }
}
