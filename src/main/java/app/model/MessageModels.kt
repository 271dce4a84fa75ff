package app.model

// The errors whose payload app/decoding reads: each builder takes the error's message.

class MessageModelA {
    class Builder {
        var message: String? = null
    }
}

class MessageModelC {
    class Builder {
        var message: String? = null
    }
}

class MessageModelM {
    class Builder {
        var message: String? = null
    }
}

class MessageModelO {
    class Builder {
        var message: String? = null
    }
}

class MessageModelQ {
    class Builder {
        var message: String? = null
    }
}

class MessageModelS {
    class Builder {
        var message: String? = null
    }
}

class MessageModelU {
    class Builder {
        var message: String? = null
    }
}

class MessageModelW {
    class Builder {
        var message: String? = null
    }
}

class MessageModelY {
    class Builder {
        var message: String? = null
    }
}
