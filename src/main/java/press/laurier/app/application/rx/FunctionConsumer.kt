package press.laurier.app.application.rx

import g.b.l_2
import g.b.o
import g.b.r.c

interface FunctionConsumer {
    fun onError(error: Throwable)
    fun onSuccess()
    /**
     * The callback given a Throwable calls onError and the one given a T calls onSuccess, which
     * receives no value.
     */
    fun <T> applyErrorHandling(): o<T, T> {
        return object : o<T, T> {
            override fun a(it: l_2<T>): l_2<T> {
                return it.l(g.b.p.b.a.a())
                        .d(object : c<Throwable> {
                            override fun i(error: Throwable) {
                                this@FunctionConsumer.onError(error)
                            }
                        })
                        .f(object : c<T> {
                            override fun i(value: T) {
                                this@FunctionConsumer.onSuccess()
                            }
                        })
            }
        }
    }
}
