// Stand-in for more error builders of the Cognito identity-provider model of the AWS SDK for Kotlin (not served), under
// the names that app/decoding calls them by: the errors whose payload its readers read, each builder taking the message.
package app.model

import f5.ErrorBuilder

class MessageModelA {
    class Builder : ErrorBuilder()
}

class MessageModelC {
    class Builder : ErrorBuilder()
}

class MessageModelM {
    class Builder : ErrorBuilder()
}

class MessageModelO {
    class Builder : ErrorBuilder()
}

class MessageModelQ {
    class Builder : ErrorBuilder()
}

class MessageModelS {
    class Builder : ErrorBuilder()
}

class MessageModelU {
    class Builder : ErrorBuilder()
}

class MessageModelW {
    class Builder : ErrorBuilder()
}

class MessageModelY {
    class Builder : ErrorBuilder()
}
